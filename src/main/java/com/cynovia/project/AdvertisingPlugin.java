/*
 * Keeps the ad setup values and forwards them to the plugin registered under 4, calling its
 * Delegate.init on the UI thread.
 */
package com.cynovia.project;

import android.app.Activity;

import com.zennerel.sdk.utils.Logger;

/**
 * Starts the ads plugin registered under 4 with the ad platforms usinit configured.
 */
public final class AdvertisingPlugin {

    public static final AdvertisingPlugin instance = new AdvertisingPlugin();

    /**
     * What a plugin registered under 4 implements.
     */
    public interface Delegate {
        void init(Activity activity, AdInitParams initParams);
    }

    public Activity activity;
    public AdInitParams initParams;

    public void init(Activity activity, AdInitParams initParams) {
        this.activity = activity;
        this.initParams = initParams;
        // mediaParamsList must not be null; each entry is only logged here.
        for (AdMediaParams media : initParams.mediaParamsList) {
            Logger.debug("Advertising Media : " + media.platformType + " , AppId : " + media.appId);
        }
        Object plugin = PluginRegistry.getInstance().getPlugin(4);
        // A missing plugin also fails this test, since null is never an instance, and it only
        // produces the warning.
        if (plugin instanceof Delegate) {
            activity.runOnUiThread(() -> ((Delegate) plugin).init(activity, initParams));
        } else {
            Logger.warn("Plugin Advertising --> 插件未实现 AdvertisingPlugin.Delegate : " + plugin);
        }
    }
}
