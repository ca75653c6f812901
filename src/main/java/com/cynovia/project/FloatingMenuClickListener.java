/*
 * Handles a click on one floating-ball submenu entry, with the entry picked by the action code
 * fixed at construction. Every branch first calls onDetached on the holder's presenter. It then
 * either asks the DialogManager singleton to show a tip by key ("user", "bbs", "gifts" or "news")
 * or posts work through the manager's current activity.
 */
package com.cynovia.project;

import android.app.Activity;
import android.view.View;

import com.faw.sdk.ui.viewHolder.NormalFloatingFunctionContentViewHolder;
import com.pillow.ui.BasePresenter;

/**
 * 悬浮球子菜单操作类
 */
public final class FloatingMenuClickListener implements View.OnClickListener {

    /**
     * 事件 ID
     */
    public final int action;

    /**
     * View Holder 接收者
     */
    public final NormalFloatingFunctionContentViewHolder holder;

    public FloatingMenuClickListener(NormalFloatingFunctionContentViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {

            case 0: {
                ((BasePresenter) holder.presenter).onDetached();
                DialogManager.getInstance().showTip("user");
                break;
            }

            case 1: {
                ((BasePresenter) holder.presenter).onDetached();
                DialogManager dialogManager = DialogManager.getInstance();
                Activity activity = dialogManager.activity;
                // Without a current activity nothing is posted, so the click only detaches the
                // presenter.
                if (activity != null) {
                    ShellUtils.postDialogAction(dialogManager, 28, activity);
                }
                break;
            }

            case 2: {
                ((BasePresenter) holder.presenter).onDetached();
                Activity activity = DialogManager.getInstance().activity;
                if (activity != null) {
                    // runOnUiThread runs the task immediately when called on the UI thread, where
                    // click callbacks normally arrive; from any other thread it is queued.
                    activity.runOnUiThread(new SdkActionTask(0));
                }
                break;
            }

            case 3: {
                ((BasePresenter) holder.presenter).onDetached();
                // 打开社区
                DialogManager.getInstance().showTip("bbs");
                break;
            }

            case 4: {
                ((BasePresenter) holder.presenter).onDetached();
                // 打开礼包
                DialogManager.getInstance().showTip("gifts");
                break;
            }

            // Reached for code 5 and for any other code outside 0 to 4, and all of these open the
            // news tip.
            default: {
                ((BasePresenter) holder.presenter).onDetached();
                // 打开资讯
                DialogManager.getInstance().showTip("news");
                break;
            }
        }
    }
}
