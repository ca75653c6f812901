/*
 * Receives activity lifecycle events and routes each one by kind: kind 0 logs every event, and for
 * resume, pause and destroy it also acts when the activity has the same component name as the
 * activity held by the FawSdkManager passed as holder. Any other kind forwards the event to the
 * matching proxy method of the PluginActivityLifeCycle singleton. For the matching activity,
 * resume and pause notify ImplManager, switch the floating view and pass the event on to the VIP
 * auth and floating web dialogs when they are showing. Destroy hides floating views, calls the
 * payment and ImplManager teardown, and resets two stored send-code times.
 */
package com.cynovia.project;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.faw.sdk.utils.Logger;
import com.impl.base.manager.ImplManager;
import com.sdk.common.utils.SharedPreferencesUtils;
import com.sdk.pay.PayStrategyContext;

/**
 *
 * 按 kind 分发生命周期回调：0 记录日志并处理 SDK 所在 Activity，其他值转交插件生命周期代理
 *
 *
 * @see Application.ActivityLifecycleCallbacks
 *
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Selects the branch in every callback: 0 is the SDK path, and every other value takes the
     * plugin-proxy path.
     */
    public final int kind;
    /**
     * With kind 0 this must be a FawSdkManager, because resume, pause and destroy cast it. With
     * other kinds it is never read.
     */
    public final Object holder;

    public AppLifecycleCallbacks(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (kind) {
            case 0:
                Logger.debug("onActivityCreate , Activity : " + activity.getComponentName());
                break;
            default:
                // With any kind other than 0, the lifecycle callbacks do not log; they only
                // forward to the plugin proxy.
                PluginActivityLifeCycle.getInstance().onProxyCreate(activity);
                break;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (kind) {
            case 0:
                Logger.debug("onActivityStarted , Activity : " + activity.getComponentName());
                break;
            default:
                PluginActivityLifeCycle.getInstance().onProxyStart(activity);
                break;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (kind) {
            case 0:
                Logger.debug("onActivityResumed , Activity : " + activity.getComponentName());
                // Matching is by component name, not instance identity, so a recreated instance of
                // the same Activity class also matches. While the manager holds no activity, the
                // event is only logged.
                Activity sdkActivity = ((FawSdkManager) holder).activity;
                if (sdkActivity != null && sdkActivity.getComponentName().equals(activity.getComponentName())) {
                    ImplManager.getInstance().activityResume(activity);
                    DialogManager dialogManager = DialogManager.getInstance();
                    Logger.debug("UiManager --> onActivityResume , Running Dialog : " + dialogManager.dialogs);
                    // The float view is shown only when a user is logged in and the open-dialog
                    // list is empty. A non-empty list hides it. A null list or no user leaves it
                    // unchanged.
                    if (FawSdkManager.getInstance().userAccount != null && dialogManager.dialogs != null) {
                        FloatViewController.getInstance().toggleFloatView(dialogManager.dialogs.isEmpty());
                    }
                    // Only dialogs that exist and are currently showing receive the resume. A
                    // dismissed or never-created dialog is skipped.
                    Dialog vipAuthDialog = dialogManager.vipAuthDialog;
                    if (vipAuthDialog != null && vipAuthDialog.isShowing()) {
                        dialogManager.vipAuthDialog.onActivityResume();
                    }
                    Dialog dialog = dialogManager.floatingWebDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogManager.floatingWebDialog.onActivityResume();
                    }
                }
                break;
            default:
                PluginActivityLifeCycle.getInstance().onProxyResume(activity);
                break;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        switch (kind) {
            case 0:
                Logger.debug("onActivityPaused , Activity : " + activity.getComponentName());
                Activity sdkActivity = ((FawSdkManager) holder).activity;
                if (sdkActivity != null && sdkActivity.getComponentName().equals(activity.getComponentName())) {
                    ImplManager.getInstance().activityPause(activity);
                    DialogManager dialogManager = DialogManager.getInstance();
                    Logger.debug("UiManager --> onActivityPause , Running Dialog : " + dialogManager.dialogs);
                    // Unlike resume, pause hides the float view whether or not a user is logged in
                    // or dialogs are open.
                    FloatViewController.getInstance().toggleFloatView(false);
                    Dialog vipAuthDialog = dialogManager.vipAuthDialog;
                    if (vipAuthDialog != null && vipAuthDialog.isShowing()) {
                        dialogManager.vipAuthDialog.onActivityPause();
                    }
                    Dialog dialog = dialogManager.floatingWebDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogManager.floatingWebDialog.onActivityPause();
                    }
                }
                break;
            default:
                PluginActivityLifeCycle.getInstance().onProxyPause(activity);
                break;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        switch (kind) {
            case 0:
                Logger.debug("onActivityStopped , Activity : " + activity.getComponentName());
                break;
            default:
                PluginActivityLifeCycle.getInstance().onProxyStop(activity);
                break;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        switch (kind) {
            case 0:
                Logger.debug("onActivitySaveInstanceState , Activity : " + activity.getComponentName());
                break;
            default:
                PluginActivityLifeCycle.getInstance().onProxySaveInstanceState(activity, outState);
                break;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        switch (kind) {
            case 0:
                Logger.debug("onActivityDestroyed , Activity : " + activity.getComponentName());
                Activity sdkActivity = ((FawSdkManager) holder).activity;
                if (sdkActivity != null && sdkActivity.getComponentName().equals(activity.getComponentName())) {
                    // Float views are hidden before payment and implementation state are torn down
                    // for this activity.
                    FloatViewController.getInstance().hideAllFloatViews();
                    PayStrategyContext.onDestroy();
                    ImplManager.getInstance().activityDestroy(activity);
                    // Stores 0L under the Base5aw cache for the forgot-password and
                    // phone-code-login last-send times, clearing whatever times were recorded
                    // earlier.
                    SharedPreferencesUtils.saveCacheData(activity, "Base5aw", "ForgetPassLastSendCodeCountTime", 0L);
                    SharedPreferencesUtils.saveCacheData(activity, "Base5aw", "PhoneCodeLoginLastSendCodeCountTime", 0L);
                }
                break;
            default:
                PluginActivityLifeCycle.getInstance().onProxyDestroy(activity);
                break;
        }
    }
}
