package com.cynovia.project;

import com.faw.sdk.models.ui.phone.binding.PhoneBindingConfig;
import com.faw.sdk.models.ui.realname.RealNameConfig;
import com.faw.sdk.ui.phone.binding.PhoneBindingDialog;
import com.faw.sdk.ui.realname.RealNameDialog;

/**
 * Replaces (dismissing a showing one) and shows a config dialog on the UI thread: kind 7 phone
 * binding with a PhoneBindingConfig, any other kind real name with a RealNameConfig.
 */
public final class DialogTaskRunnable implements Runnable {

    public final int kind;
    public final DialogManager manager;
    public final Object config;

    public DialogTaskRunnable(int kind, DialogManager manager, Object config) {
        this.kind = kind;
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void run() {
        if (kind == 7) {
            if (manager.phoneBindingDialog != null && manager.phoneBindingDialog.isShowing()) {
                manager.phoneBindingDialog.dismiss();
            }
            manager.showDialog(manager.phoneBindingDialog = new PhoneBindingDialog(manager.activity, (PhoneBindingConfig) config));
        } else {
            if (manager.realNameDialog != null && manager.realNameDialog.isShowing()) {
                manager.realNameDialog.dismiss();
            }
            manager.showDialog(manager.realNameDialog = new RealNameDialog(manager.activity, (RealNameConfig) config));
        }
    }
}
