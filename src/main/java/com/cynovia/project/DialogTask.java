/*
 * Opens one of the SDK's dialogs on DialogManager, chosen by the action code given at
 * construction, and passes argument to the dialog's constructor. Code 0 dismisses the current
 * loading dialog, and codes 1 and 2 close a still-showing instance of the same dialog before
 * replacing it. Codes 3, 4 and every other code first post a follow-up task when an activity
 * exists. Each new dialog is stored in its DialogManager field before it is shown, so later tasks
 * can find it there and dismiss it.
 */
package com.cynovia.project;

import com.faw.sdk.ui.coupon.CouponApplyDialog;
import com.faw.sdk.ui.opening.OpeningImageDialog;
import com.faw.sdk.ui.packet.exchange.PacketExchangeDialog;
import com.faw.sdk.ui.packet.exchange.notReachTarget.PacketExchangeNotReachTargetDialog;
import com.faw.sdk.ui.packet.timed.detail.TimedPacketDetailDialog;
import com.pillow.ui.loading.LoadingDialog;

public final class DialogTask implements Runnable {


    public final int action;

    public final DialogManager host;

    public final String argument;

    public DialogTask(DialogManager host, String argument, int action) {
        this.action = action;
        this.host = host;
        this.argument = argument;
    }

    @Override
    public final void run() {

        switch (action) {

            case 0: {
                host.dismissLoading();
                host.loadingDialog = new LoadingDialog(this.host.activity, this.argument);
                host.loadingDialog.show();
                break;
            }

            case 1: {
                // The field is overwritten just below, so an old dialog that is still showing is
                // dismissed here, while it can still be reached.
                if (host.packetExchangeDialog != null && host.packetExchangeDialog.isShowing()) {
                    host.packetExchangeDialog.dismiss();
                }

                host.packetExchangeDialog = new PacketExchangeDialog(this.host.activity, this.argument);
                host.showDialog(host.packetExchangeDialog);
                break;
            }

            case 2: {
                if (host.packetExchangeNotReachTargetDialog != null && host.packetExchangeNotReachTargetDialog.isShowing()) {
                    host.packetExchangeNotReachTargetDialog.dismiss();
                }

                host.packetExchangeNotReachTargetDialog = new PacketExchangeNotReachTargetDialog(host.activity, argument);
                host.showDialog(host.packetExchangeNotReachTargetDialog);
                break;
            }

            case 3: {
                if (host.activity != null){
                    // runOnUiThread runs the UiTask at once when this task is already on the UI
                    // thread, which is before the coupon dialog exists; from any other thread the
                    // UiTask is queued.
                    host.activity.runOnUiThread(new UiTask(host, 1));
                }

                host.couponApplyDialog = new CouponApplyDialog(host.activity, argument);
                host.showDialogWithListener(host.couponApplyDialog, new StepAction(0));
                break;
            }

            case 4: {
                PacketTimerManager.getInstance().prepare();
                if (host.activity != null) {
                    ShellUtils.postDialogAction(host, 25, host.activity);
                }

                host.timedPacketDetailDialog = new TimedPacketDetailDialog(host.activity, argument);
                host.showDialog(host.timedPacketDetailDialog);
                break;
            }

            // Any code other than 0 to 4 lands here.
            default: {
                if (host.activity != null){
                    host.activity.runOnUiThread(new UiTask(host, 2));
                }

                host.openingImageDialog = new OpeningImageDialog(host.activity, argument);
                host.showDialog(host.openingImageDialog);
                break;
            }
        }
    }
}
