// Stand-in for the BstSDK channel SDK's third-party proxy base (com.bstsdk.proxy.ThirdProxyManager),
// written from its subclass com.example.wanyu.HuowuManager and the BstSDKManager calls that the
// channel classes make. No package registry serves the BstSDK.
package com.bstsdk.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.bstsdk.usrcck.units.GCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the proxy that does sign-in and billing for the channel SDK. BstSDKManager creates the
 * subclass a setting names, forwards the game's calls to it, and the subclass reports its results
 * with the on* methods, which this class passes on to the game's GCallback.
 */
public abstract class ThirdProxyManager {
    private static final String TAG = "BstThirdProxy";

    protected Application mApplication;
    protected Activity mActivity;
    /** The channel user id, the uid of the last successful login; null when logged out. */
    protected String userId;
    /** The role last passed to updateRole. */
    protected ProxyRole mProxyRole;
    private GCallback callback;

    /** A result code and message, as the proxy reports them with its results. */
    public static class ProxyError {
        public final int code;
        public final String message;

        public ProxyError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return "ProxyError{code=" + code + ", message='" + message + "'}";
        }
    }

    /** Called by BstSDKManager.init: the game's callback that results go to. */
    public void setCallback(GCallback callback) {
        this.callback = callback;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public ProxyError newError(int code, String message) {
        return new ProxyError(code, message);
    }

    // region what the proxy does

    /**
     * Shows the proxy's user agreement. Returns true when the proxy handles it and reports the
     * answer with onProtocol; false when it has none and init goes on at once.
     */
    public abstract boolean protocol();

    public abstract void initSDK(Context context);

    public abstract void login();

    public abstract void logout();

    public abstract void switchAccount();

    public abstract void showFloat(boolean show);

    /** Keeps the role; subclasses call this first and then pass it to their SDK. */
    public void updateRole(ProxyRole proxyRole) {
        mProxyRole = proxyRole;
    }

    public abstract void pay(ProxyRole proxyRole, ProxyPay proxyPay);

    /** Returns true when the proxy handles the exit itself, false when the game should close. */
    public abstract boolean exit();

    // endregion

    // region results, passed on to the game

    public void onProtocol(boolean agreed) {
        Log.i(TAG, "onProtocol " + agreed);
        if (agreed) {
            initSDK(mActivity);
        } else {
            callback.sdk_init_fail();
        }
    }

    public void onInit(boolean success, ProxyError error) {
        Log.i(TAG, "onInit " + success + " " + error);
        if (success) {
            callback.sdk_init_success();
        } else {
            callback.sdk_init_fail();
        }
    }

    public void onLogin(boolean success, ProxyLoginInfo info, ProxyError error) {
        Log.i(TAG, "onLogin " + success + " " + info + " " + error);
        if (success) {
            userId = info.getUid();
            callback.sdk_login_success(userId);
        } else {
            callback.sdk_login_fail(error.code, error.message);
        }
    }

    public void onLogout(boolean success, ProxyError error) {
        Log.i(TAG, "onLogout " + success + " " + error);
        // The game has no logout-failure callback: a failed logout leaves the user logged in.
        if (success) {
            userId = null;
            callback.sdk_logout();
        }
    }

    public void onUpdateRole(boolean success, ProxyRole role, ProxyError error) {
        // The game has no role callback; the result is only logged.
        Log.i(TAG, "onUpdateRole " + success + " " + role + " " + error);
    }

    /** orderId is the game's order id (ProxyPay.fx_order_id). */
    public void onPay(boolean success, String orderId, ProxyError error) {
        Log.i(TAG, "onPay " + success + " " + orderId + " " + error);
        if (success) {
            JSONObject json = new JSONObject();
            try {
                json.put("order_id", orderId);
                json.put("user_id", userId);
                json.put("message", error.message);
            } catch (JSONException e) {
                Log.e(TAG, "onPay json", e);
            }
            callback.sdk_recharge_success(json.toString());
        } else {
            callback.sdk_recharge_fail(error.code, "order " + orderId + " : " + error.message);
        }
    }

    // endregion

    // region application and activity lifecycle, forwarded by BstSDKManager

    public void attachBaseContext(Application application, Context base) {
    }

    public void onAppCreate(Application application) {
        mApplication = application;
    }

    public void onConfigurationChanged(Application application, Configuration newConfig) {
    }

    public void onTerminate(Application application) {
    }

    public void onActivityCreate(Activity activity) {
        mActivity = activity;
    }

    public void onActivityRestart() {
    }

    public void onActivityStart() {
    }

    public void onActivityPause() {
    }

    public void onActivityResume() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityConfigurationChanged(Configuration newConfig) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // endregion
}
