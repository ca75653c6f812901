package com.cynovia.project;

import android.content.DialogInterface;

/** Dismiss of the floating menus (0 red packet, 1 normal): the ball returns like StepAction's. */
public final class DialogCallback implements DialogInterface.OnDismissListener {

    public final int kind;
    public final DialogManager manager;

    public DialogCallback(int kind, DialogManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        new StepAction(kind).onDismiss(dialog);
    }
}
