/*
 * Builds two inputs and three buttons inside the shared frame. The sign-in button reads both
 * inputs through textOf and hands them to the shared login request. The other two buttons close
 * this screen before opening another sign-in route.
 */
package com.faw.sdk.ui.account.login;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.cynovia.project.ShellUtils;
import com.cynovia.project.DialogManager;
import com.faw.sdk.ui.FawDialog;

/**
 * Account and password sign in; a new account name is registered with the password. 忘记密码 opens
 * the forgotten-password screen (code 11).
 */
public class AccountLoginDialog extends FawDialog {

    public EditText accountInput;
    public EditText passwordInput;

    public AccountLoginDialog(Activity activity) {
        super(activity, "账号登录");
    }

    @Override
    public void initData() {
        accountInput = addInput("账号", InputType.TYPE_CLASS_TEXT);
        passwordInput = addInput("密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addButton(content, "登录", v -> {
            String account = textOf(accountInput);
            // Reads the password only after the account passed. A blank form therefore toasts
            // once, for the account, and a null password covers both failures.
            String password = account == null ? null : textOf(passwordInput);
            if (password != null) {
                // The same password string is sent and also handed to login, so it can be kept
                // with the account once the answer arrives.
                login("sdk.user.login", password, "username", account, "password", password);
            }
        });
        addButton(content, "忘记密码", v -> {
            // Dismisses first, so only the forgotten-password screen stays on top.
            dismiss();
            ShellUtils.postDialogAction(DialogManager.getInstance(), 11, mActivity);
        });
        addButton(content, "手机号登录", v -> {
            dismiss();
            DialogManager.getInstance().showPhoneAuthLogin();
        });
    }
}
