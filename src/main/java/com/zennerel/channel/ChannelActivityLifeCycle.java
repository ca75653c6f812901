/*
 * Relays activity lifecycle callbacks that arrive through the proxy base class to the
 * BstSDKManager singleton, logging each callback at debug level first. The singleton is fetched
 * with getInstance() on every call, so this class keeps no state of its own. The Activity argument
 * is never passed on; only the extra values such as the configuration, intent, focus flag or
 * permission results are. The activity-result, create, save-state and restore-state callbacks only
 * log and forward nothing.
 */
package com.zennerel.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.bstsdk.usrcck.BstSDKManager;
import com.zennerel.sdk.channel.ChannelProxyActivityLifeCycle;
import com.zennerel.sdk.utils.Logger;

public class ChannelActivityLifeCycle extends ChannelProxyActivityLifeCycle {
    @Override
    public void onProxyActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyActivityResult");
    }

    @Override
    public void onProxyConfigurationChanged(Activity activity, Configuration configuration) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyConfigurationChanged");
        // This is the activity-level configuration hook, separate from the application-level
        // onConfigurationChanged that AileApplication calls with the Application.
        BstSDKManager.getInstance().onActivityConfigurationChanged(configuration);
    }

    @Override
    public void onProxyCreate(Activity activity) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyCreate");
    }

    @Override
    public void onProxyDestroy(Activity activity) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyDestroy");
        // The SDK gets no reference to the activity being destroyed, only the event itself.
        BstSDKManager.getInstance().onDestroy();
    }

    @Override
    public void onProxyNewIntent(Activity activity, Intent intent) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyNewIntent");
        BstSDKManager.getInstance().onNewIntent(intent);
    }

    @Override
    public void onProxyPause(Activity activity) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyPause");
        BstSDKManager.getInstance().onPause();
    }

    @Override
    public void onProxyRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyRequestPermissionsResult");
        // The request code and both arrays are handed over as received, without checking that the
        // permission and grant arrays match in length.
        BstSDKManager.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onProxyRestart(Activity activity) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyRestart");
        BstSDKManager.getInstance().onRestart();
    }

    @Override
    public void onProxyRestoreInstanceState(Activity activity, Bundle bundle, PersistableBundle persistableBundle) {
        // Restored state is not read; both bundles are ignored.
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyRestoreInstanceState");
    }

    @Override
    public void onProxyResume(Activity activity) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyResume");
        BstSDKManager.getInstance().onResume();
    }

    @Override
    public void onProxySaveInstanceState(Activity activity, Bundle bundle) {
        // Nothing is written into the bundle, so the SDK state does not survive process recreation
        // through this path.
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxySaveInstanceState");
    }

    @Override
    public void onProxyStart(Activity activity) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyStart");
        BstSDKManager.getInstance().onStart();
    }

    @Override
    public void onProxyStop(Activity activity) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyStop");
        BstSDKManager.getInstance().onStop();
    }

    @Override
    public void onProxyWindowFocusChanged(Activity activity, boolean hasFocus) {
        Logger.debug("爱乐趣-新SDK --> 调用渠道ActivityLifeCycle , onProxyWindowFocusChanged");
        // Only the focus flag reaches the SDK.
        BstSDKManager.getInstance().onWindowFocusChanged(hasFocus);
    }
}
