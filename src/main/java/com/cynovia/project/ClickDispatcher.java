/*
 * One click listener that dispatches on kind to a different target type. Kind 0 handles a tap on
 * the timed red-packet float view. Kinds 1, 3 and 4 trigger a load-more callback on an adapter or
 * footer view holder. Kind 2 toggles agreement consent. Kinds 5 to 7 and the default pass the
 * target and the clicked view to static handlers. The target must be of the type its kind casts
 * to, or onClick throws ClassCastException.
 */
package com.cynovia.project;

import android.view.View;
import android.widget.PopupWindow;

import com.faw.sdk.ui.adapter.live.LiveUserGainDetailsAdapter;
import com.faw.sdk.ui.treaty.UserTreaty;
import com.faw.sdk.ui.viewHolder.gift.GiftFooterViewHolder;
import com.faw.sdk.ui.viewHolder.receivePacketDetails.ReceivePacketDetailFooterViewHolder;
import com.faw.sdk.utils.Logger;
import com.qiyukf.uikit.session.activity.WatchVideoActivity;
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderCardFloatSendMessage;
import com.qiyukf.unicorn.ui.worksheet.WorkSheetAttachPreviewLayout;
import com.qiyukf.unicorn.widget.foldtextview.FoldSelfTextView;

/**
 *
 * 按 kind 分发单击事件
 *
 * @see android.view.View.OnClickListener
 *
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Values 0 to 7 have their own branch, and any other value falls to the FoldSelfTextView
     * branch.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                FloatViewController floatViewController = (FloatViewController) target;
                Logger.debug("整点红包(福袋)点击 , " + FawSdkManager.getInstance().timedPacketConfig);
                // The countdown is cancelled only when it exists and has started.
                // FloatViewRunnable mode 3 is then posted to the controller activity's UI thread.
                if (floatViewController.countdownTimer != null && floatViewController.countdownTimer.isStart()) {
                    floatViewController.countdownTimer.cancel();
                }
                floatViewController.activity.runOnUiThread(new FloatViewRunnable(floatViewController, 3));
                break;
            case 1:
                LiveUserGainDetailsAdapter liveUserGainDetailsAdapter = (LiveUserGainDetailsAdapter) target;
                liveUserGainDetailsAdapter.loadMoreCallback.callLoadMore();
                break;
            case 2:
                UserTreaty userTreaty = (UserTreaty) target;
                // Acts as a toggle: a checked treaty is disagreed, and an unchecked one is agreed.
                if (userTreaty.isChecked) {
                    userTreaty.disAgreeTreaty();
                } else {
                    userTreaty.agreeTreaty();
                }
                break;
            case 3:
                GiftFooterViewHolder giftFooterViewHolder = (GiftFooterViewHolder) target;
                Logger.debug("GiftFooterViewHolder --> 点击");
                giftFooterViewHolder.loadMoreCallback.callLoadMore();
                break;
            case 4:
                ReceivePacketDetailFooterViewHolder receivePacketDetailFooterViewHolder = (ReceivePacketDetailFooterViewHolder) target;
                Logger.debug("ReceivePacketDetailFooterViewHolder --> 点击");
                receivePacketDetailFooterViewHolder.loadMoreCallback.callLoadMore();
                break;
            case 5:
                // The target is cast to the expected type and handed over together with the
                // clicked view.
                WatchVideoActivity.a((PopupWindow) target, v);
                break;
            case 6:
                MsgViewHolderCardFloatSendMessage.CardFloatButtonSendItemView.a((MsgViewHolderCardFloatSendMessage.CardFloatButtonSendItemView) target, v);
                break;
            case 7:
                WorkSheetAttachPreviewLayout.a((WorkSheetAttachPreviewLayout) target, v);
                break;
            default:
                FoldSelfTextView.b((FoldSelfTextView) target, v);
                break;
        }
    }

}
