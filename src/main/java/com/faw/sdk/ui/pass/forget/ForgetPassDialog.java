package com.faw.sdk.ui.pass.forget;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class ForgetPassDialog extends FawDialog {

    public ForgetPassDialog(Activity activity) {
        super(activity, "忘记密码");
    }
}
