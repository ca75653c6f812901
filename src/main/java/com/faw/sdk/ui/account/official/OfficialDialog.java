/*
 * Builds a refreshable activity list inside the shared frame. initData puts an inner layout above
 * the refresh button. showActivities clears and refills only that inner layout, so reloading never
 * adds a second refresh button. The event handler runs on the main thread: it repeats
 * showActivities after a successful load, or toasts the failure data.
 */
package com.faw.sdk.ui.account.official;

import android.app.Activity;
import android.widget.LinearLayout;

import com.cynovia.project.ShellUtils;
import com.cynovia.project.DialogManager;
import com.cynovia.project.FawSdkManager;
import com.cynovia.project.SdkActionTask;
import com.faw.sdk.models.event.ChannelCode;
import com.faw.sdk.models.event.ChannelEvent;
import com.faw.sdk.ui.FawDialog;
import com.pillow.eventbus.Subscribe;
import com.pillow.eventbus.ThreadMode;

import java.util.List;

/**
 * The activities open to the account (FawSdkManager.getActivitiesConfig, loaded after login),
 * shown again when a load ends (ChannelEvent); 刷新 reloads them (SdkActionTask 2). An activity
 * opens its screen: vipService the VIP screen (27), gift the gift list (24), coupon a coupon whose
 * answer the coupon screen shows (DialogManager.showToast).
 */
public class OfficialDialog extends FawDialog {

    public LinearLayout activitiesLayout;

    public OfficialDialog(Activity activity) {
        super(activity, "官方福利");
    }

    @Override
    public void initData() {
        // A separate container, so a refill can empty it without touching the refresh button added
        // to content.
        activitiesLayout = new LinearLayout(getContext());
        activitiesLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(activitiesLayout);
        // Only starts the reload. The new list arrives through onMessageEvent, not through this
        // click.
        addButton(content, "刷新", v -> mActivity.runOnUiThread(new SdkActionTask(2)));
        showActivities();
    }

    void showActivities() {
        // Emptied first, so each load replaces the previous buttons instead of appending a second
        // set.
        activitiesLayout.removeAllViews();
        List<String> activities = FawSdkManager.getInstance().getActivitiesConfig().getActivities();
        // Null and empty lists both show the single placeholder text.
        if (activities == null || activities.isEmpty()) {
            addText(activitiesLayout, "暂无活动");
            return;
        }
        DialogManager manager = DialogManager.getInstance();
        for (String name : activities) {
            switch (name) {
                case "vipService":
                    addButton(activitiesLayout, "VIP服务", v -> ShellUtils.postDialogAction(manager, 27, mActivity));
                    break;
                case "gift":
                    addButton(activitiesLayout, "礼包", v -> ShellUtils.postDialogAction(manager, 24, mActivity));
                    break;
                case "coupon":
                    // The user name is read when the button is clicked, not when it is built. The
                    // toast shows the answer's message field, or "" when the data is not a JSON
                    // object or lacks it.
                    addButton(activitiesLayout, "领取优惠券", v -> send("sdk.coupon.apply", data -> manager.showToast(field(data, "message")),
                            "username", FawSdkManager.getInstance().userAccount.getUserName()));
                    break;
                default:
                    // Names other than the three known ones appear as plain, non-clickable text.
                    addText(activitiesLayout, name);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChannelEvent event) {
        if (event.getCode() == ChannelCode.LOAD_ACTIVITIES_CONFIG_SUCCESS) {
            showActivities();
        } else if (event.getCode() == ChannelCode.LOAD_ACTIVITIES_CONFIG_FAILED) {
            // String.valueOf turns null data into the text "null" rather than throwing.
            toast(String.valueOf(event.getData()));
        }
    }
}
