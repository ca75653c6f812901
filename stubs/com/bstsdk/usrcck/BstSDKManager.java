// Stand-in for the BstSDK channel SDK's entry point (com.bstsdk.usrcck.BstSDKManager), written from
// its callers: com.example.wanyu.App, com.zennerel.channel.alenew.AileApplication, AileQuUser,
// AileQuPay, com.zennerel.channel.ChannelActivityLifeCycle and GameActivity. No package registry
// serves the BstSDK.
package com.bstsdk.usrcck;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import com.bstsdk.proxy.ProxyPay;
import com.bstsdk.proxy.ProxyRole;
import com.bstsdk.proxy.ThirdProxyManager;
import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.GCallback;

/**
 * The channel SDK. Sign-in and billing are done by a third-party proxy: the ThirdProxyManager
 * subclass that the application meta-data {@link #PROXY_META_DATA} names, created on the first call
 * that brings a context. Game calls are forwarded to it and its results reach the GCallback given
 * to {@link #init}.
 */
public class BstSDKManager {
    public static final String PROXY_META_DATA = "BstThirdProxyManager";
    private static final String TAG = "BstSDKManager";

    private static volatile BstSDKManager instance;

    private ThirdProxyManager proxy;
    private GCallback callback;

    public static BstSDKManager getInstance() {
        if (instance == null) {
            synchronized (BstSDKManager.class) {
                if (instance == null) {
                    instance = new BstSDKManager();
                }
            }
        }
        return instance;
    }

    /** The proxy, created from the meta-data setting on first use. */
    private ThirdProxyManager proxy(Context context) {
        if (proxy == null) {
            String className = null;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    className = info.metaData.getString(PROXY_META_DATA);
                }
                proxy = (ThirdProxyManager) Class.forName(className).getDeclaredConstructor().newInstance();
                Log.i(TAG, "third proxy : " + className);
            } catch (Exception e) {
                throw new IllegalStateException("meta-data " + PROXY_META_DATA + " names no ThirdProxyManager: " + className, e);
            }
        }
        return proxy;
    }

    // region game calls

    /** Hands the activity and callback to the proxy, then runs its agreement step and init. */
    public void init(Activity activity, GCallback callback) {
        ThirdProxyManager manager = proxy(activity);
        this.callback = callback;
        manager.setCallback(callback);
        manager.onActivityCreate(activity);
        if (!manager.protocol()) {
            manager.initSDK(activity);
        }
    }

    public void SdkShowLogin() {
        proxy.login();
    }

    public void SdkUploadGameRoleInfo(GameRoleData data) {
        Log.i(TAG, "upload role , event : " + data.getEventName());
        proxy.updateRole(toProxyRole(data));
    }

    /**
     * timestamp and sign come from the game's server with the order; they are passed on in the log
     * only, the proxy's SDK takes the order as given.
     */
    public void SdkShowRecharge(GameRoleData data, OrderInfo order, String timestamp, String sign) {
        Log.i(TAG, "recharge " + order.getCpOrderID() + " , timestamp : " + timestamp + " , sign : " + sign);
        ProxyPay pay = new ProxyPay();
        pay.setFx_order_id(order.getCpOrderID());
        pay.setOrder_amount(order.getAmount());
        pay.setGamecount(order.getCount());
        pay.setGoods_id(order.getGoodsID());
        pay.setGoods_name(order.getGoodsName());
        pay.setGoods_desc(order.getGoodsDesc());
        pay.setExtrasParams(order.getExtrasParams());
        proxy.pay(toProxyRole(data), pay);
    }

    /** The proxy's exit; when it does not handle the exit itself the game is told to close. */
    public void onBackPressed() {
        if (!proxy.exit()) {
            callback.exit_app();
        }
    }

    private static ProxyRole toProxyRole(GameRoleData data) {
        ProxyRole role = new ProxyRole();
        role.setServerid(data.getServerId());
        role.setServername(data.getServerName());
        role.setRoleid(data.getRoleId());
        role.setRolename(data.getRoleName());
        role.setRolelevel(data.getRoleLevel());
        role.setRolebalance(data.getRoleBalance());
        role.setViplevel(data.getVipLevel());
        role.setRolepower(data.getRolePower());
        role.setPartyid(data.getPartyRoleId());
        role.setPartyname(data.getPartyName());
        role.setProfession(data.getProfession());
        return role;
    }

    // endregion

    // region application lifecycle

    public void attachBaseContext(Application application, Context base) {
        proxy(base).attachBaseContext(application, base);
    }

    public void onAppCreate(Application application) {
        proxy(application).onAppCreate(application);
    }

    public void onConfigurationChanged(Application application, Configuration newConfig) {
        proxy(application).onConfigurationChanged(application, newConfig);
    }

    public void onTerminate(Application application) {
        proxy(application).onTerminate(application);
    }

    // endregion

    // region activity lifecycle: forwarded once a proxy exists

    public void onRestart() {
        if (proxy != null) proxy.onActivityRestart();
    }

    public void onStart() {
        if (proxy != null) proxy.onActivityStart();
    }

    public void onResume() {
        if (proxy != null) proxy.onActivityResume();
    }

    public void onPause() {
        if (proxy != null) proxy.onActivityPause();
    }

    public void onStop() {
        if (proxy != null) proxy.onActivityStop();
    }

    public void onDestroy() {
        if (proxy != null) proxy.onActivityDestroy();
    }

    public void onNewIntent(Intent intent) {
        if (proxy != null) proxy.onNewIntent(intent);
    }

    public void onActivityConfigurationChanged(Configuration newConfig) {
        if (proxy != null) proxy.onActivityConfigurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (proxy != null) proxy.onWindowFocusChanged(hasFocus);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (proxy != null) proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (proxy != null) proxy.onActivityResult(requestCode, resultCode, data);
    }

    // endregion
}
