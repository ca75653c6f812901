package com.faw.sdk.ui.phone.auth;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class PhoneSDKAuthDialog extends FawDialog {

    public PhoneSDKAuthDialog(Activity activity) {
        super(activity, "本机号码一键登录");
    }
}
