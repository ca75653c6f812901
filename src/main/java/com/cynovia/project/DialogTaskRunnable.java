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
        DialogManager m = manager;
        if (kind == 7) {
            if (m.phoneBindingDialog != null && m.phoneBindingDialog.isShowing()) {
                m.phoneBindingDialog.dismiss();
            }
            m.showDialog(m.phoneBindingDialog = new PhoneBindingDialog(m.activity, (PhoneBindingConfig) config));
        } else {
            if (m.realNameDialog != null && m.realNameDialog.isShowing()) {
                m.realNameDialog.dismiss();
            }
            m.showDialog(m.realNameDialog = new RealNameDialog(m.activity, (RealNameConfig) config));
        }
    }
}
