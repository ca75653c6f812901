/*
 * Contract of the activity lifecycle plugin: one method for each Activity callback, plus focus,
 * new intent, state save and restore, permission and activity results and configuration changes,
 * each receiving the activity it concerns.
 */
package com.zennerel.sdk.interfaces.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * Activity lifecycle plugin (number 9).
 */
public interface IActivityLifeCycle {

    void onProxyCreate(Activity activity);

    void onProxyStart(Activity activity);

    void onProxyRestart(Activity activity);

    void onProxyResume(Activity activity);

    void onProxyPause(Activity activity);

    void onProxyStop(Activity activity);

    void onProxyDestroy(Activity activity);

    void onProxyNewIntent(Activity activity, Intent intent);

    void onProxyWindowFocusChanged(Activity activity, boolean hasFocus);

    void onProxySaveInstanceState(Activity activity, Bundle outState);

    void onProxyRestoreInstanceState(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState);

    /**
     * grantResults lines up with permissions index for index, as in Android's permission result.
     */
    void onProxyRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onProxyConfigurationChanged(Activity activity, Configuration configuration);

    /**
     * requestCode matches the code the activity was started with.
     */
    void onProxyActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
