package com.faw.sdk.ui.account.logout;

import android.app.Activity;

import com.cynovia.project.FawSdkManager;
import com.faw.sdk.ui.FawDialog;

/**
 * Cancels the signed-in account (sdk.user.logoff) and logs it out; its later logins stop at the
 * cancelling tip (FawSdkManager.handleLogin, logoutIng).
 */
public class AccountLogoutDialog extends FawDialog {

    public AccountLogoutDialog(Activity activity) {
        super(activity, "注销账号");
    }

    @Override
    public void initData() {
        FawSdkManager sdk = FawSdkManager.getInstance();
        String userName = sdk.userAccount.getUserName();
        addText("注销后账号 " + userName + " 将无法登录");
        addButton(content, "确认注销", v -> send("sdk.user.logoff", data -> {
            dismiss();
            sdk.logout();
        }, "username", userName));
    }
}
