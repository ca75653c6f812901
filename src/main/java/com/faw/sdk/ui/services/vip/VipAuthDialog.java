package com.faw.sdk.ui.services.vip;

import android.app.Activity;
import android.widget.TextView;

import com.cynovia.project.FawSdkManager;
import com.cynovia.project.SdkActionTask;
import com.faw.sdk.models.account.VipInfo;
import com.faw.sdk.models.event.ChannelCode;
import com.faw.sdk.models.event.ChannelEvent;
import com.faw.sdk.ui.FawDialog;
import com.pillow.eventbus.Subscribe;
import com.pillow.eventbus.ThreadMode;

/**
 * The account's VIP state (FawSdkManager.getVipInfo), reloaded when the screen opens and when the
 * game comes back to the front (SdkActionTask 1), as a recharge changes it, and shown again when a
 * load ends (ChannelEvent). The VIP button reports its click (SdkActionTask 3) and opens the
 * customer service (SdkActionTask 0).
 */
public class VipAuthDialog extends FawDialog {

    public TextView vipText;

    public VipAuthDialog(Activity activity) {
        super(activity, "VIP认证");
    }

    @Override
    public void initData() {
        vipText = addText("");
        addButton(content, "VIP客服", v -> {
            mActivity.runOnUiThread(new SdkActionTask(3));
            mActivity.runOnUiThread(new SdkActionTask(0));
        });
        showVipInfo();
        onActivityResume();
    }

    void showVipInfo() {
        VipInfo info = FawSdkManager.getInstance().getVipInfo();
        vipText.setText("VIP" + info.getVipLevel() + " , 已充值 ¥" + info.getRechargeAmount() + " , 距下一级 ¥" + info.getNextLevelAmount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChannelEvent event) {
        if (event.getCode() == ChannelCode.LOAD_ACCOUNT_VIP_INFO_SUCCESS) {
            showVipInfo();
        }
    }

    public void onActivityResume() {
        mActivity.runOnUiThread(new SdkActionTask(1));
    }

    /** Nothing runs while the game is in the background. */
    public void onActivityPause() {
    }
}
