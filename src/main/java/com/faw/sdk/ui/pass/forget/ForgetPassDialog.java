package com.faw.sdk.ui.pass.forget;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.cynovia.project.ShellUtils;
import com.cynovia.project.DialogManager;
import com.faw.sdk.ui.FawDialog;

/**
 * A new password for the account bound to a phone: a code is sent to the phone (at most once a
 * minute, the time of the last send kept under ForgetPassLastSendCodeCountTime) and the reset
 * request (sdk.user.resetPassword) takes it with the new password; then the account login opens.
 */
public class ForgetPassDialog extends FawDialog {

    public EditText phoneInput;
    public EditText codeInput;
    public EditText passwordInput;

    public ForgetPassDialog(Activity activity) {
        super(activity, "忘记密码");
    }

    @Override
    public void initData() {
        phoneInput = addInput("手机号", InputType.TYPE_CLASS_PHONE);
        addButton(content, "获取验证码", v -> {
            String phone = textOf(phoneInput);
            if (phone != null) {
                sendCode("ForgetPassLastSendCodeCountTime", phone, data -> toast("验证码已发送"));
            }
        });
        codeInput = addInput("验证码", InputType.TYPE_CLASS_NUMBER);
        passwordInput = addInput("新密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addButton(content, "确认", v -> {
            String phone = textOf(phoneInput);
            String code = phone == null ? null : textOf(codeInput);
            String password = code == null ? null : textOf(passwordInput);
            if (password != null) {
                send("sdk.user.resetPassword", data -> {
                    toast("密码已重置");
                    dismiss();
                    ShellUtils.postDialogAction(DialogManager.getInstance(), 20, mActivity);
                }, "mobile", phone, "code", code, "password", password);
            }
        });
    }
}
