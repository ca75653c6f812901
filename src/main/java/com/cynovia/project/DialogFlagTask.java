/*
 * Swaps the manager's phone login dialog for a new one built with the flag, and shows it through
 * the manager.
 */
package com.cynovia.project;

import com.faw.sdk.ui.phone.login.PhoneLoginDialog;

/** Kind 0: replaces (dismissing a showing one) and shows the phone login, flag = showBackToPhoneAuth. */
public final class DialogFlagTask implements Runnable {

    public final int kind;
    public final DialogManager manager;
    public final boolean flag;

    public DialogFlagTask(int kind, DialogManager manager, boolean flag) {
        this.kind = kind;
        this.manager = manager;
        this.flag = flag;
    }

    @Override
    public void run() {
        // A showing old dialog is dismissed first so two phone logins never stack; a null or
        // hidden one is just replaced.
        if (manager.phoneLoginDialog != null && manager.phoneLoginDialog.isShowing()) {
            manager.phoneLoginDialog.dismiss();
        }
        // The field is assigned before showDialog receives it, so it refers to the new dialog.
        manager.showDialog(manager.phoneLoginDialog = new PhoneLoginDialog(manager.activity, flag));
    }
}
