/*
 * Wraps a caller's dismiss listener so that the manager's list of dialogs drops this dialog when
 * it closes.
 */
package com.cynovia.project;

import android.content.DialogInterface;

import com.pillow.ui.BaseDialog;

/** A dismissed dialog leaves manager.dialogs, then the caller's listener runs. */
public final class DialogDismissWrapper implements DialogInterface.OnDismissListener {

    public final DialogManager manager;
    public final BaseDialog dialog;
    public final DialogInterface.OnDismissListener listener;

    public DialogDismissWrapper(DialogManager manager, BaseDialog dialog, DialogInterface.OnDismissListener listener) {
        this.manager = manager;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Removal comes first, so the listener already sees manager.dialogs without this dialog; a
        // null listener would throw only after the removal.
        manager.dialogs.remove(dialog);
        listener.onDismiss(dialogInterface);
    }
}
