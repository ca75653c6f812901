/*
 * Forwards application lifecycle events (creation, configuration changes, termination and
 * base-context attachment) to the BstSDKManager singleton, each only after the superclass has
 * handled that event.
 */
package com.example.wanyu;

import android.content.Context;
import android.content.res.Configuration;

import com.bstsdk.usrcck.BstSDKManager;

public class App extends com.shuyou.sdkDemo.MyApplication {
    public App() {
        // The constant 0 is passed to the superclass constructor unchanged.
        super(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BstSDKManager.getInstance().onAppCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BstSDKManager.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        BstSDKManager.getInstance().onTerminate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BstSDKManager.getInstance().attachBaseContext(this, base);
    }
}
