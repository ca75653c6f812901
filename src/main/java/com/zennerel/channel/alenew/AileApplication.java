/*
 * Relays application-level events from the proxy application base class to BstSDKManager. Each
 * override runs the superclass handler first and then the SDK call. Because of this order, the
 * base proxy has finished its own handling of the event before the SDK sees it. The attach and
 * create steps hand the Application to the SDK.
 */
package com.zennerel.channel.alenew;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bstsdk.usrcck.BstSDKManager;
import com.zennerel.sdk.channel.ChannelProxyApplication;

public class AileApplication extends ChannelProxyApplication {
    @Override
    public void onProxyAttachBaseContext(Application application, Context context) {
        super.onProxyAttachBaseContext(application, context);
        // Both the application and the base context being attached are passed, so the SDK can set
        // itself up before onCreate.
        BstSDKManager.getInstance().attachBaseContext(application, context);
    }

    @Override
    public void onProxyConfigurationChanged(Application application, Configuration configuration) {
        super.onProxyConfigurationChanged(application, configuration);
        BstSDKManager.getInstance().onConfigurationChanged(application, configuration);
    }

    @Override
    public void onProxyCreate(Application application, Context context, Bundle bundle) {
        super.onProxyCreate(application, context, bundle);
        // The context and bundle given to this method are not forwarded, only the application.
        BstSDKManager.getInstance().onAppCreate(application);
    }

    @Override
    public void onProxyTerminate(Application application) {
        super.onProxyTerminate(application);
        BstSDKManager.getInstance().onTerminate(application);
    }
}
