package com.faw.sdk.ui.phone.login;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.cynovia.project.ShellUtils;
import com.cynovia.project.DialogManager;
import com.cynovia.project.DialogRunnable;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.treaty.UserTreaty;

/**
 * Phone login: once the treaties are agreed (else the treaty tip, code 8, asks for it), a code is
 * sent to the phone (at most once a minute, the time of the last send kept under
 * PhoneCodeLoginLastSendCodeCountTime) and the code screen (DialogRunnable 0) signs in. Also leads
 * to the account login, and back to the one-click sign-in when that opened this screen.
 */
public class PhoneLoginDialog extends FawDialog {

    public final boolean showBackToPhoneAuth;
    public UserTreaty userTreaty;
    public EditText phoneInput;

    public PhoneLoginDialog(Activity activity, boolean showBackToPhoneAuth) {
        super(activity, "手机号登录");
        this.showBackToPhoneAuth = showBackToPhoneAuth;
    }

    @Override
    public void initData() {
        phoneInput = addInput("手机号", InputType.TYPE_CLASS_PHONE);
        addButton(content, "获取验证码", v -> sendCode());
        userTreaty = new UserTreaty(addText(""));
        addButton(content, "账号密码登录", v -> {
            dismiss();
            ShellUtils.postDialogAction(DialogManager.getInstance(), 20, mActivity);
        });
        if (showBackToPhoneAuth) {
            addButton(content, "本机号码一键登录", v -> {
                dismiss();
                DialogManager.getInstance().showPhoneAuthLogin();
            });
        }
    }

    void sendCode() {
        if (!userTreaty.isChecked) {
            ShellUtils.postDialogAction(DialogManager.getInstance(), 8, mActivity);
            return;
        }
        String phone = textOf(phoneInput);
        if (phone == null) {
            return;
        }
        sendCode("PhoneCodeLoginLastSendCodeCountTime", phone,
                data -> mActivity.runOnUiThread(new DialogRunnable(DialogManager.getInstance(), phone, true, 0)));
    }
}
