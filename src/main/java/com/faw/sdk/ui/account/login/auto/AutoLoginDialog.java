package com.faw.sdk.ui.account.login.auto;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cynovia.project.DatabaseHelper;
import com.cynovia.project.DialogManager;
import com.faw.sdk.models.sql.SqlUserAccount;
import com.faw.sdk.ui.FawDialog;

/**
 * Signs in again, after a short wait, as the account that logged in last on this device (with the
 * token of that login); switching account or closing the screen stops it.
 */
public class AutoLoginDialog extends FawDialog {

    public static final long DELAY_MS = 2000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable autoLogin = this::autoLogin;
    public SqlUserAccount account;

    public AutoLoginDialog(Activity activity) {
        super(activity, "自动登录");
    }

    @Override
    public void initData() {
        account = DatabaseHelper.getInstance().queryLastLoginAccount();
        addText("账号 " + account.getUserName() + " 正在登录…");
        addButton(content, "切换账号", v -> {
            dismiss();
            DialogManager.getInstance().showPhoneAuthLogin();
        });
        handler.postDelayed(autoLogin, DELAY_MS);
    }

    void autoLogin() {
        login("sdk.user.login", account.getPassword(), "username", account.getUserName(), "token", account.getToken());
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(autoLogin);
        super.onStop();
    }
}
