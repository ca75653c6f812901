package com.cynovia.project;

import android.content.DialogInterface;

/**
 * The dismiss step of the manager's dialogs (kind: which dialog; 1 the default): once no dialog
 * is left, the floating ball comes back, as on resume (AppLifecycleCallbacks).
 */
public final class StepAction implements DialogInterface.OnDismissListener {

    public final int kind;

    public StepAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (DialogManager.getInstance().dialogs.isEmpty()) {
            FloatViewController.getInstance().toggleFloatView(true);
        }
    }
}
