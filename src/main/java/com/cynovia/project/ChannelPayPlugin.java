/*
 * Wraps the payment plugin that PluginRegistry holds under id 2 as a process-wide IPay singleton.
 * init must come first, because it caches the Activity; until then pay and initPayChannelExtension
 * only log an error. The delegate is fetched once in the constructor and is asked for the
 * extension JSON, while init and pay hand their work to a PayActionTask on the UI thread.
 */
package com.cynovia.project;

import android.app.Activity;

import com.zennerel.sdk.interfaces.plugin.IPay;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.utils.Logger;

import org.json.JSONObject;

public final class ChannelPayPlugin implements IPay {

    // 全局唯一 Pay 实例
    public static volatile ChannelPayPlugin instance;

    // 渠道 Pay 代理实例
    public final IPay payDelegate;

    // 缓存 Activity
    public Activity activity;

    public ChannelPayPlugin() {
        // 获取当前实例的 Pay 代理
        this.payDelegate = (IPay) PluginRegistry.getInstance().getPlugin(2);
    }

    /**
     * Double-checked locking, with the field volatile so that a thread skipping the lock never
     * sees a partly built instance.
     */
    public static ChannelPayPlugin getInstance() {
        if (instance == null) {
            synchronized (ChannelPayPlugin.class) {
                if (instance == null) {
                    instance = new ChannelPayPlugin();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Activity activity) {
        this.activity = activity;
        // 调用当前案例对应渠道的初始化
        activity.runOnUiThread(new com.faw.sdk.ui.pay.PayActionTask(10, this, activity));
    }

    @Override
    public JSONObject initPayChannelExtension() {

        JSONObject ext = new JSONObject();

        if (activity == null) {
            Logger.error("Plugin Pay --> Activity is Null , Please Make Sure has init ");
            return ext;
        }

        // With no delegate, the empty object created above is returned, the same result as calling
        // this before init.
        if (payDelegate != null) {
            Logger.log("Plugin Pay --> 调用渠道pay");

            // 调用当前案例对应渠道的 SDK
            ext = payDelegate.initPayChannelExtension();
        }

        return ext;
    }

    @Override
    public void pay(MergePayParams params) {
        if (activity == null) {
            Logger.error("Plugin Pay --> Activity is Null , Please Make Sure has init ");
            return;
        }

        activity.runOnUiThread(new com.faw.sdk.ui.pay.PayActionTask(9, this, params));
    }
}
