/*
 * Lazily created singleton that routes payment calls to a delegate plugin looked up once from
 * PluginRegistry when the instance is built. init must run first: it records the activity that
 * hasInitialized, pay and onActivityResult all require, and it posts the delegate's setup to the
 * UI thread. Pay and result calls report code 404104 to MergeManager when the delegate is not
 * ready.
 */
package com.cynovia.project;

import android.app.Activity;
import android.content.Intent;

import com.zennerel.sdk.interfaces.plugin.ISwitchPay;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.utils.Logger;

public final class SwitchPayPlugin implements ISwitchPay {

    public static volatile SwitchPayPlugin instance;
    public Activity activity;
    /**
     * Fetched during construction into a final field, so a plugin registered after the first
     * getInstance call is not seen.
     */
    public final ISwitchPay delegate =
            (ISwitchPay) PluginRegistry.getInstance().getPlugin(10);

    /**
     * Ready only when init has stored an activity and the delegate exists; in that case, the
     * delegate's own answer is returned.
     */
    @Override
    public final boolean hasInitialized() {
        if (this.activity == null) {
            Logger.error("Plugin SwitchPay --> Activity is Null , Please Make Sure has init ");
            return false;
        }
        ISwitchPay plugin = this.delegate;
        if (plugin != null) {
            Logger.log("Plugin SwitchPay --> 调用渠道hasInitialized");
            return plugin.hasInitialized();
        }
        return false;
    }

    public static SwitchPayPlugin getInstance() {
        if (instance == null) {
            synchronized (SwitchPayPlugin.class) {
                if (instance == null) {
                    instance = new SwitchPayPlugin();
                }
            }
        }
        return instance;
    }

    @Override
    public final void init(final Activity activity, final MergePayParams params) {
        this.activity = activity;
        activity.runOnUiThread(new PayCallbackTask(this, activity, params, 6));
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
        if (!hasInitialized()) {
            MergeManager.getInstance().onResult(404104, "切支付插件初始化失败");
            return;
        }
        ISwitchPay plugin = this.delegate;
        if (plugin != null) {
            Logger.log("Plugin SwitchPay --> 调用渠道onActivityResult");
            plugin.onActivityResult(requestCode, resultCode, result);
        }
    }

    @Override
    public final void pay(final MergePayParams payParams) {
        // Unlike onActivityResult, a missing activity here only logs and returns, without
        // reporting a result to MergeManager.
        if (this.activity == null) {
            Logger.error("Plugin SwitchPay --> Activity is Null , Please Make Sure has init ");
            return;
        }
        Logger.log("Plugin SwitchPay --> 调用渠道pay");
        if (!hasInitialized()) {
            MergeManager.getInstance().onResult(404104, "切支付插件初始化失败");
            return;
        }
        // The payment itself is launched on the activity's UI thread through PayUiTask.
        this.activity.runOnUiThread(new com.faw.sdk.ui.pay.PayUiTask(13, this, payParams));
    }

}
