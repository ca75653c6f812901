/*
 * Shows which phone the code went to, reads the code and signs in through login with
 * sdk.user.phoneLogin, sending the phone and code.
 */
package com.faw.sdk.ui.phone.login.sms;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.faw.sdk.ui.FawDialog;

/** The code sent to the phone signs in (a phone account has no password). */
public class SmsCodeDialog extends FawDialog {

    public final String phone;
    public EditText codeInput;

    public SmsCodeDialog(Activity activity, String phone, boolean cancelable) {
        super(activity, "输入验证码");
        this.phone = phone;
        // The caller decides whether back or an outside touch may close this screen.
        setCancelable(cancelable);
    }

    @Override
    public void initData() {
        addText("验证码已发送至 " + phone);
        codeInput = addInput("验证码", InputType.TYPE_CLASS_NUMBER);
        addButton(content, "登录", v -> {
            String code = textOf(codeInput);
            // When textOf rejects the input, nothing is sent and the screen stays as it is.
            if (code != null) {
                login("sdk.user.phoneLogin", "", "mobile", phone, "code", code);
            }
        });
    }
}
