/*
 * Game-facing singleton that forwards every call to MergeManager's singleton, which holds the SDK
 * state; results come back through the IMergeListener given to setSdkListener. Login, logout, role
 * report, pay and exit each log a burial point naming the call before forwarding. The onMerge*
 * methods pass the game activity's own callbacks on to PluginActivityLifeCycle's singleton, which
 * reaches the channel's lifecycle plugin.
 */
package com.zennerel.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.cynovia.project.PluginActivityLifeCycle;
import com.zennerel.sdk.interfaces.IMergeListener;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.models.MergeUserExtraData;
import com.zennerel.sdk.utils.Logger;

/**
 * The aggregation SDK as the game calls it. The game activity's own callbacks that no activity
 * lifecycle callback carries are handed in through the onMerge* methods.
 */
public class MergeSdk {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile MergeSdk instance;

    public static MergeSdk getInstance() {
        if (instance == null) {
            // The second check under the lock stops two racing first callers from each creating an
            // instance.
            synchronized (MergeSdk.class) {
                if (instance == null) {
                    instance = new MergeSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Stored by MergeManager, which delivers successes and the 4041xx failures to it.
     */
    public void setSdkListener(IMergeListener listener) {
        MergeManager.getInstance().setSdkListener(listener);
    }

    public void initSdk(Activity activity, String gameId, String gameKey) {
        MergeManager.getInstance().initSdk(activity, gameId, gameKey);
    }

    public void showLogin() {
        Logger.burialPoint("调用 showLogin");
        MergeManager.getInstance().login();
    }

    public void showLogout() {
        Logger.burialPoint("调用 showLogout");
        MergeManager.getInstance().logout();
    }

    public void submitExtraData(MergeUserExtraData extraData) {
        // Reads the data type for the log before forwarding, so a null extraData throws
        // NullPointerException here.
        Logger.burialPoint("调用 submitExtraData " + extraData.getDataType());
        MergeManager.getInstance().submitExtraData(extraData);
    }

    /**
     * showLoading goes along with the params to MergeManager.pay; this method adds no check of its
     * own.
     */
    public void showPay(MergePayParams params, boolean showLoading) {
        Logger.burialPoint("调用 showPay");
        MergeManager.getInstance().pay(params, showLoading);
    }

    public void showExitGame(Activity activity) {
        Logger.burialPoint("调用 showExitGame");
        MergeManager.getInstance().exitGame(activity);
    }

    /**
     * The game's address from the login check, for a shell game.
     */
    public String getGameUrl() {
        // Read from MergeManager on each call; nothing is cached here.
        return MergeManager.getInstance().getGameUrl();
    }

    public void onMergeWindowFocusChanged(Activity activity, boolean hasFocus) {
        PluginActivityLifeCycle.getInstance().onProxyWindowFocusChanged(activity, hasFocus);
    }

    public void onMergeConfigurationChanged(Activity activity, Configuration configuration) {
        PluginActivityLifeCycle.getInstance().onProxyConfigurationChanged(activity, configuration);
    }

    public void onMergeSaveInstanceState(Activity activity, Bundle outState) {
        PluginActivityLifeCycle.getInstance().onProxySaveInstanceState(activity, outState);
    }

    /**
     * persistentState comes from Android's two-argument restore callback and goes on as given.
     */
    public void onMergeRestoreInstanceState(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState) {
        PluginActivityLifeCycle.getInstance().onProxyRestoreInstanceState(activity, savedInstanceState, persistentState);
    }

    public void onMergeNewIntent(Activity activity, Intent intent) {
        PluginActivityLifeCycle.getInstance().onProxyNewIntent(activity, intent);
    }

    public void onMergeRestart(Activity activity) {
        PluginActivityLifeCycle.getInstance().onProxyRestart(activity);
    }

    public void onMergeActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PluginActivityLifeCycle.getInstance().onProxyActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * The permissions and grantResults arrays are passed on as received, index for index.
     */
    public void onMergeRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PluginActivityLifeCycle.getInstance().onProxyRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
