package com.cynovia.project;

import android.app.Dialog;

/**
 * Dismisses the showing instance of one dialog before it is replaced (like codes 16, 19, 25):
 * 1 coupon, 2 opening image, any other kind the official dialog.
 */
public final class UiTask implements Runnable {

    public final DialogManager manager;
    public final int kind;

    public UiTask(DialogManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        Dialog dialog = kind == 1 ? manager.couponApplyDialog : kind == 2 ? manager.openingImageDialog : manager.officialDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
