/*
 * Fills the body with the function holder, the packet list frame and a button for the timed
 * packet, in that order. The timed packet dialog lives in DialogManager's shared field. Through
 * this button, at most one of them is showing at a time.
 */
package com.faw.sdk.ui.floating.redPacket;

import android.app.Activity;

import com.cynovia.project.DialogManager;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.floating.redPacket.frame.packet.root.PacketRootFrame;
import com.faw.sdk.ui.packet.timed.root.TimedPacketDialog;
import com.faw.sdk.ui.viewHolder.RedPacketFloatingFunctionContentViewHolder;
import com.pillow.ui.BasePresenter;
import com.pillow.ui.interfaeces.IBasePresenter;

/** The floating ball's menu (red packet build): its functions, the red packets and the timed packet. */
public class RedPacketFloatingDialog extends FawDialog {

    public RedPacketFloatingFunctionContentViewHolder holder;

    public RedPacketFloatingDialog(Activity activity) {
        super(activity, "福利中心");
    }

    @Override
    public IBasePresenter initPresenter() {
        return new BasePresenter<RedPacketFloatingDialog>(mActivity, this) {
        };
    }

    @Override
    public void initData() {
        holder = new RedPacketFloatingFunctionContentViewHolder(content, mPresenter);
        content.addView(new PacketRootFrame(getContext()));
        addButton(content, "整点红包", v -> {
            DialogManager manager = DialogManager.getInstance();
            // A still-showing earlier timed dialog is dismissed first, so repeated taps don't
            // stack two. One that is already hidden is simply replaced.
            if (manager.timedPacketDialog != null && manager.timedPacketDialog.isShowing()) {
                manager.timedPacketDialog.dismiss();
            }
            // The new dialog is stored in the manager's field before showDialog gets it, so the
            // field points at the one now shown.
            manager.showDialog(manager.timedPacketDialog = new TimedPacketDialog(mActivity));
        });
    }
}
