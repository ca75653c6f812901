package com.faw.sdk.ui.phone.login.sms;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class SmsCodeDialog extends FawDialog {

    public final String phone;

    public SmsCodeDialog(Activity activity, String phone, boolean cancelable) {
        super(activity, "输入验证码");
        this.phone = phone;
        setCancelable(cancelable);
    }

    @Override
    public void initData() {
        addText("验证码已发送至 " + phone);
    }
}
