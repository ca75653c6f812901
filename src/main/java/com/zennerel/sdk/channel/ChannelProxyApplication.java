package com.zennerel.sdk.channel;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.zennerel.sdk.utils.Logger;

/**
 * Base of a channel's application proxy (the application entry of merge_plugin_config.xml). The
 * merge layer hands it the application's events once, when the SDK is first initialised, and
 * registers it for configuration changes.
 */
public abstract class ChannelProxyApplication implements ComponentCallbacks {

    public Application mApplication;
    public Context mContext;

    public void onProxyAttachBaseContext(Application application, Context context) {
        Logger.debug("ChannelProxyApplication --> onProxyAttachBaseContext");
        this.mApplication = application;
        this.mContext = context;
    }

    public void onProxyCreate(Application application, Context context, Bundle bundle) {
        Logger.debug("ChannelProxyApplication --> onProxyCreate , MetaData : " + bundle);
        this.mApplication = application;
    }

    public void onProxyConfigurationChanged(Application application, Configuration configuration) {
        Logger.debug("ChannelProxyApplication --> onProxyConfigurationChanged , " + configuration);
    }

    public void onProxyTerminate(Application application) {
        Logger.debug("ChannelProxyApplication --> onProxyTerminate");
        this.mApplication = null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        onProxyConfigurationChanged(mApplication, newConfig);
    }

    @Override
    public final void onLowMemory() {
        Logger.warn("ChannelProxyApplication --> onLowMemory");
    }
}
