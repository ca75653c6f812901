package com.faw.sdk.ui.phone.auth;

import android.app.Activity;

import com.cynovia.project.DialogManager;
import com.faw.sdk.ui.FawDialog;

public class PhoneSDKAuthDialog extends FawDialog {

    public PhoneSDKAuthDialog(Activity activity) {
        super(activity, "本机号码一键登录");
    }

    /** Another phone: the phone login, with its way back here. */
    @Override
    public void initData() {
        addButton(content, "其他手机号登录", v -> {
            dismiss();
            DialogManager.getInstance().showPhoneLogin(true);
        });
    }
}
