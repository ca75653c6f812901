/*
 * When run, shows one dialog chosen by mode and stores it on the DialogManager owner so later
 * calls can reach it.
 */
package com.cynovia.project;

import android.app.Dialog;

import com.faw.sdk.ui.floating.normal.web.FloatingWebDialog;
import com.faw.sdk.ui.phone.login.sms.SmsCodeDialog;

public final class DialogRunnable implements Runnable {

    public final int mode;
    public final DialogManager owner;
    public final String url;
    public final boolean cancelable;

    public DialogRunnable(final DialogManager owner, final String url, final boolean cancelable, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.url = url;
        this.cancelable = cancelable;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Mode 0 first dismisses an SMS code dialog that is still showing, so the old one
                // is not left open under the fresh instance.
                Dialog baseDialog = owner.smsCodeDialog;
                if (baseDialog != null && baseDialog.isShowing()) {
                    owner.smsCodeDialog.dismiss();
                }
                owner.showDialog(owner.smsCodeDialog = new SmsCodeDialog(owner.activity, url, cancelable));
                return;
            default:
                // Every other mode closes the manager's dialogs before showing the web dialog,
                // with StepAction 4 as its listener.
                owner.dismissDialogs();
                owner.showDialogWithListener(owner.floatingWebDialog = new FloatingWebDialog(owner.activity, url, cancelable), new StepAction(4));
                return;
        }
    }
}
