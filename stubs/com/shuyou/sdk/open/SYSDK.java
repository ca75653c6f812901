// Stand-in for the SYSDK sign-in and billing SDK (com.shuyou.sdk.open.SYSDK), written from its caller
// com.example.wanyu.HuowuManager. No package registry serves the SYSDK.
package com.shuyou.sdk.open;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.shuyou.sdk.check.CheckUtils;
import com.shuyou.sdk.core.ConfigInfo;
import com.shuyou.sdk.core.model.SYOrderInfo;
import com.shuyou.sdk.core.model.SYRoleInfo;
import com.shuyou.sdk.core.model.SYUserInfo;
import com.shuyou.sdk.core.utils.LogUtils;

import java.util.UUID;

/**
 * A plain stand-in with no server and no screens. Each call answers the listener at once: init
 * succeeds; login answers the signed-in user's token, making a new user when none is signed in;
 * switch account makes a new user; role submission succeeds; exit succeeds. Pay answers unpaid
 * (cancel) unless {@link #setPayResult} set the answer for the next order.
 */
public class SYSDK {
    private static final String TAG = "SYSDK";
    private static SYSDK instance;

    private ISdkResultListener listener;
    private SYUserInfo user;
    private boolean payResultSet;
    private boolean payPaid;
    private String payError;

    public static synchronized SYSDK getInstance() {
        if (instance == null) {
            instance = new SYSDK();
        }
        return instance;
    }

    public void setSdkResultListener(ISdkResultListener listener) {
        this.listener = listener;
    }

    public void initSdk(Activity activity) {
        ConfigInfo.getInstance().load(activity);
        LogUtils.i(TAG, "init , check : " + CheckUtils.getInstance().getResult());
        listener.onInitSuccess();
    }

    public void login(Activity activity) {
        if (user == null) {
            user = newUser();
        }
        listener.onLoginSuccess(user.getToken());
    }

    public void logout(Activity activity) {
        user = null;
        listener.onLogoutSuccess();
    }

    public void switchAccount(Activity activity) {
        user = newUser();
        listener.onSwitchAccountSuccess(user);
    }

    public void submitRoleInfo(SYRoleInfo roleInfo, Activity activity) {
        listener.onSetRoleInfoSuccess();
    }

    /**
     * Sets the answer to the next pay call: paid, or not paid with errMsg (a failure) or with a null
     * errMsg (a cancel). Without it, pay answers cancel.
     */
    public void setPayResult(boolean paid, String errMsg) {
        payResultSet = true;
        payPaid = paid;
        payError = errMsg;
    }

    public void pay(SYOrderInfo orderInfo, Activity activity) {
        boolean set = payResultSet;
        payResultSet = false;
        if (set && payPaid) {
            listener.onPaySuccess("SY" + UUID.randomUUID().toString().replace("-", ""),
                    orderInfo.getCpOrderId(), orderInfo.getExtString());
        } else if (set && payError != null) {
            listener.onPayFailed(orderInfo.getCpOrderId(), payError);
        } else {
            listener.onPayCancel(orderInfo.getCpOrderId());
        }
    }

    public void exit(Activity activity) {
        listener.onExitSuccess();
    }

    private static SYUserInfo newUser() {
        return new SYUserInfo("sy_" + UUID.randomUUID().toString().replace("-", ""));
    }

    // region activity lifecycle: the stand-in has no screens, so nothing follows them

    public void onCreate(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    // endregion
}
