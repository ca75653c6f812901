/*
 * Singleton that relays an activity's proxied lifecycle callbacks to a channel plugin looked up
 * from PluginRegistry. Each callback logs and forwards only when the plugin exists and the
 * activity is MergeManager's game activity. Only onProxyCreate also accepts an activity named in
 * manifest meta-data. Some work happens regardless of the plugin: permission results go to
 * PermissionManager, and activity results can reach the switch-pay plugin and a reflected plugin
 * in SdkCallbackHub. Destroying the game activity ends crash reporting and, when a plugin is
 * present, resets MergeManager's plugin flags.
 */
package com.cynovia.project;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.crash.base.CrashReportManager;
import com.zennerel.sdk.interfaces.plugin.IActivityLifeCycle;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.models.MetaData;
import com.zennerel.sdk.utils.Logger;
import com.pillow.permission.manager.PermissionManager;
import com.sdk.common.utils.MetaDataUtils;

public final class PluginActivityLifeCycle implements IActivityLifeCycle {

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly constructed
     * instance.
     */
    public static volatile PluginActivityLifeCycle sInstance;

    public final IActivityLifeCycle delegate;

    public PluginActivityLifeCycle() {
        // Read once here and never refreshed. The plugin under id 9 may be absent, and a null
        // delegate turns every forwarding step into a no-op.
        this.delegate = (IActivityLifeCycle) PluginRegistry.getInstance().getPlugin(9);
    }

    public static PluginActivityLifeCycle getInstance() {
        if (sInstance == null) {
            synchronized (PluginActivityLifeCycle.class) {
                // Checked again under the class lock so that racing first callers create only one
                // instance.
                if (sInstance == null) {
                    sInstance = new PluginActivityLifeCycle();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onProxyCreate(Activity activity) {
        if (delegate != null) {
            // Logged for every activity once a delegate exists; the debug line below appears only
            // when the call is forwarded.
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyCreate , Activity : " + activity.getLocalClassName());
            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyCreate , Run Game Activity");
                delegate.onProxyCreate(activity);
            } else {
                // Fallback for an activity that is not MergeManager's game activity: its local
                // class name must equal the GAME_ACTIVITY meta-data value.
                String gameActivityName = MetaDataUtils.loadMetaDataValue(activity, MetaData.GAME_ACTIVITY, "");
                // The "" default is taken to mean no configured name, so nothing is forwarded.
                if (gameActivityName.isEmpty()) {
                    return;
                }
                if (gameActivityName.equals(activity.getLocalClassName())) {
                    Logger.debug("Plugin ActivityLifeCycle --> onProxyCreate , Run Game Activity MetaData Config");
                    delegate.onProxyCreate(activity);
                }
            }
        }
    }

    @Override
    public void onProxyStart(Activity activity) {
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyStart , Activity : " + activity.getLocalClassName());

            // Unlike onProxyCreate, this and the later callbacks have no meta-data fallback, so a
            // non-game activity is never forwarded.
            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyStart , Run Game Activity");
                delegate.onProxyStart(activity);
            }
        }
    }

    @Override
    public void onProxyRestart(Activity activity) {
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyRestart , Activity : " + activity.getLocalClassName());

            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyRestart , Run Game Activity");
                delegate.onProxyRestart(activity);
            }
        }
    }

    @Override
    public void onProxyResume(Activity activity) {
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyResume , Activity : " + activity.getLocalClassName());

            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyResume , Run Game Activity");
                delegate.onProxyResume(activity);
            }
        }
    }

    @Override
    public void onProxyPause(Activity activity) {
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyPause , Activity : " + activity.getLocalClassName());

            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyPause , Run Game Activity");
                delegate.onProxyPause(activity);
            }
        }
    }

    @Override
    public void onProxyStop(Activity activity) {
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyStop , Activity : " + activity.getLocalClassName());

            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyStop , Run Game Activity");
                delegate.onProxyStop(activity);
            }
        }
    }

    @Override
    public void onProxyDestroy(Activity activity) {
        // Read before the game activity's destroy resets the plugin flags below.
        boolean sdkCallbackPluginEnabled = MergeManager.getInstance().sdkCallbackPluginEnabled;
        // Everything inside needs a delegate. The crash-report and reflection steps after this
        // block run without one.
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyDestroy , Activity : " + activity.getLocalClassName());

            // Flags are cleared only when the game activity is destroyed with a delegate present.
            // Destroying other activities leaves them set.
            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyDestroy , Run Game Activity");
                delegate.onProxyDestroy(activity);
                // 复位插件启用标记
                MergeManager.getInstance().firstPluginEnabled = false;
                MergeManager.getInstance().secondPluginEnabled = false;
                MergeManager.getInstance().sdkCallbackPluginEnabled = false;
                MergeManager.getInstance().fourthPluginEnabled = false;
                MergeManager.getInstance().fifthPluginEnabled = false;
                MergeManager.getInstance().switchPayPluginEnabled = false;
            }
        }
        // Crash reporting stops when the game activity is destroyed, even without a delegate.
        if (isGameActivity(activity)) {
            CrashReportManager.getInstance().exit();
        }
        SdkCallbackHub hub = SdkCallbackHub.getInstance();
        // Uses the value read before the reset, so the hook still fires on the same destroy that
        // clears the flag.
        if (sdkCallbackPluginEnabled) {
            // 通过反射通知插件类
            try {
                // primary is cast to Class and secondary is the receiver. A wrong type, a missing
                // method or an exception thrown by the call is caught and logged, so destroy still
                // finishes.
                Class pluginClass = (Class) hub.primary;
                if (pluginClass != null) {
                    // getDeclaredMethod finds only a method declared on that exact class, not an
                    // inherited one. Here it looks up a method with no parameters.
                    pluginClass.getDeclaredMethod("onDestroy").invoke(hub.secondary);
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public void onProxyNewIntent(Activity activity, Intent intent) {
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyNewIntent , Activity : " + activity.getLocalClassName());

            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyNewIntent , Run Game Activity");
                delegate.onProxyNewIntent(activity, intent);
            }
        }
    }

    @Override
    public void onProxyWindowFocusChanged(Activity activity, boolean hasFocus) {
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyWindowFocusChanged , Activity : " + activity.getLocalClassName());

            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyWindowFocusChanged , Run Game Activity");
                delegate.onProxyWindowFocusChanged(activity, hasFocus);
            }
        }
    }

    @Override
    public void onProxySaveInstanceState(Activity activity, Bundle outState) {
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxySaveInstanceState , Activity : " + activity.getLocalClassName());

            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxySaveInstanceState , Run Game Activity");
                delegate.onProxySaveInstanceState(activity, outState);
            }
        }
    }

    @Override
    public void onProxyRestoreInstanceState(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState) {
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyRestoreInstanceState , Activity : " + activity.getLocalClassName());

            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyRestoreInstanceState , Run Game Activity");
                delegate.onProxyRestoreInstanceState(activity, savedInstanceState, persistentState);
            }
        }
    }

    @Override
    public void onProxyRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Runs first and for every activity, with or without a delegate, so the permission manager
        // also sees results the channel plugin never receives.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyRequestPermissionsResult , Activity : " + activity.getLocalClassName());

            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyRequestPermissionsResult , Run Game Activity");
                delegate.onProxyRequestPermissionsResult(activity, requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onProxyConfigurationChanged(Activity activity, Configuration configuration) {
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyConfigurationChanged , Activity : " + activity.getLocalClassName());

            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyConfigurationChanged , Run Game Activity");
                delegate.onProxyConfigurationChanged(activity, configuration);
            }
        }
    }

    @Override
    public void onProxyActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (delegate != null) {
            Logger.log("Plugin ActivityLifeCycle --> 调用渠道onProxyActivityResult , Activity : " + activity.getLocalClassName());

            if (isGameActivity(activity)) {
                Logger.debug("Plugin ActivityLifeCycle --> onProxyActivityResult , Run Game Activity");
                delegate.onProxyActivityResult(activity, requestCode, resultCode, data);
            }
        }
        // Not gated on the game activity or the delegate: any activity result reaches the
        // switch-pay plugin while its flag is set.
        if (MergeManager.getInstance().switchPayPluginEnabled) {
            SwitchPayPlugin.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        // Current pay params are required because they are passed as the first argument to the
        // plugin's onActivityResult.
        if (MergeManager.getInstance().sdkCallbackPluginEnabled && MergeManager.getInstance().getCurrentPayParams() != null) {
            SdkCallbackHub hub = SdkCallbackHub.getInstance();
            MergePayParams currentPayParams = MergeManager.getInstance().getCurrentPayParams();
            if (MergeManager.getInstance().sdkCallbackPluginEnabled && MergeManager.getInstance().getCurrentPayParams() != null) {
                // 通过反射通知插件类
                try {
                    Class pluginClass = (Class) hub.primary;
                    if (pluginClass != null) {
                        // The reflected method must be declared on that class with exactly the
                        // parameters (MergePayParams, int, int, Intent). The two ints are boxed
                        // for invoke and unboxed again for the call.
                        pluginClass.getDeclaredMethod("onActivityResult", MergePayParams.class, int.class, int.class, Intent.class)
                                .invoke(hub.secondary, currentPayParams, requestCode, resultCode, data);
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
    }

    /**
     * Compares local class names rather than instances, so another instance of the game activity's
     * class also matches. Returns false while MergeManager holds no game activity.
     */
    public static boolean isGameActivity(Activity activity) {
        if (MergeManager.getInstance().getGameActivity() != null
                && activity.getLocalClassName().equals(MergeManager.getInstance().getGameActivity().getLocalClassName())) {
            return true;
        }
        return false;
    }
}
