package com.faw.sdk.ui.account.logout;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class AccountLogoutDialog extends FawDialog {

    public AccountLogoutDialog(Activity activity) {
        super(activity, "注销账号");
    }
}
