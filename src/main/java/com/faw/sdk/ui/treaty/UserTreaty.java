package com.faw.sdk.ui.treaty;

import android.widget.TextView;

import com.cynovia.project.ClickDispatcher;

/**
 * The "agree to the treaties" row of the login screens; a click flips it (ClickDispatcher 2).
 */
public class UserTreaty {

    public final TextView view;
    public boolean isChecked;

    public UserTreaty(TextView view) {
        this.view = view;
        view.setOnClickListener(new ClickDispatcher(2, this));
        disAgreeTreaty();
    }

    public void agreeTreaty() {
        isChecked = true;
        view.setText("☑ 已阅读并同意《用户协议》《隐私政策》");
    }

    public void disAgreeTreaty() {
        isChecked = false;
        view.setText("☐ 已阅读并同意《用户协议》《隐私政策》");
    }
}
