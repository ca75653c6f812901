package com.faw.sdk.ui.phone.login;

import android.app.Activity;

import com.cynovia.project.DialogManager;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.treaty.UserTreaty;

public class PhoneLoginDialog extends FawDialog {

    public final boolean showBackToPhoneAuth;
    public UserTreaty userTreaty;

    public PhoneLoginDialog(Activity activity, boolean showBackToPhoneAuth) {
        super(activity, "手机号登录");
        this.showBackToPhoneAuth = showBackToPhoneAuth;
    }

    @Override
    public void initData() {
        userTreaty = new UserTreaty(addText(""));
        if (showBackToPhoneAuth) {
            addButton(content, "本机号码一键登录", v -> {
                dismiss();
                DialogManager.getInstance().showPhoneAuthLogin();
            });
        }
    }
}
