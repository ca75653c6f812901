package com.faw.sdk.ui.account.login;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class AccountLoginDialog extends FawDialog {

    public AccountLoginDialog(Activity activity) {
        super(activity, "账号登录");
    }
}
