package com.faw.sdk.ui.account.login.auto;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class AutoLoginDialog extends FawDialog {

    public AutoLoginDialog(Activity activity) {
        super(activity, "自动登录");
    }
}
