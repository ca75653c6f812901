/*
 * Process-wide IUser that fronts a channel user plugin fetched from PluginRegistry with key 1 when
 * the singleton is created. init must run first: it stores the activity that login, logout and
 * realName use to post their tasks to the UI thread, and without it those calls only log an error.
 * Extra-data and capability queries go straight to the channel plugin and, when none is
 * registered, are skipped or answer false.
 */
package com.cynovia.project;

import android.app.Activity;

import com.zennerel.sdk.interfaces.plugin.IUser;
import com.zennerel.sdk.models.MergeUserExtraData;
import com.zennerel.sdk.utils.Logger;

import org.json.JSONObject;

public final class MergeUserPlugin implements IUser {
    public Activity activity;
    /**
     * Read once, when the singleton is constructed; a null result leaves the delegating methods as
     * no-ops or false.
     */
    public IUser plugin = (IUser) PluginRegistry.getInstance().getPlugin(1);
    public static volatile MergeUserPlugin instance;

    public static MergeUserPlugin getInstance() {
        if (instance == null) {
            synchronized (MergeUserPlugin.class) {
                if (instance == null) {
                    instance = new MergeUserPlugin();
                }
            }
        }
        return instance;
    }

    @Override
    public final void init(Activity activity) {
        this.activity = activity;
        // The activity is recorded before the init task is posted, so later calls find it even
        // while that task is still pending.
        activity.runOnUiThread(new UserActivityTask(this, activity, 0));
    }

    @Override
    public final void login() {
        if (activity == null) {
            Logger.error("Plugin User --> Activity is Null , Please Make Sure has init ");
            return;
        }
        activity.runOnUiThread(new UserTask(this, 0));
    }

    @Override
    public final void logout() {
        if (activity == null) {
            Logger.error("Plugin User --> Activity is Null , Please Make Sure has init ");
            return;
        }
        activity.runOnUiThread(new UserTask(this, 1));
    }

    @Override
    public final void submitExtraData(MergeUserExtraData mergeUserExtraData) {
        if (plugin != null) {
            Logger.log("Plugin User --> 调用渠道submitExtraData");
            plugin.submitExtraData(mergeUserExtraData);
        }
    }

    @Override
    public final void realName(JSONObject jSONObject) {
        if (activity == null) {
            Logger.error("Plugin User --> Activity is Null , Please Make Sure has init ");
            return;
        }
        activity.runOnUiThread(new com.faw.sdk.ui.pay.IndexedRunnable(16, this, jSONObject));
    }

    /**
     * Uses the activity passed in, not the stored one, so exit works even when init was never
     * called.
     */
    @Override
    public final void exitGame(Activity activity) {
        activity.runOnUiThread(new UserActivityTask(this, activity, 1));
    }

    @Override
    public final boolean supportLogoutMethod() {
        if (plugin != null) {
            Logger.log("Plugin User --> 调用渠道supportLogoutMethod");
            return plugin.supportLogoutMethod();
        }
        return false;
    }

    @Override
    public final boolean supportRealNameMethod() {
        if (plugin != null) {
            Logger.log("Plugin User --> 调用渠道supportRealNameMethod");
            return plugin.supportRealNameMethod();
        }
        return false;
    }

    @Override
    public final boolean supportExitGameMethod() {
        if (plugin != null) {
            Logger.log("Plugin User --> 调用渠道supportExitGameMethod");
            return plugin.supportExitGameMethod();
        }
        return false;
    }
}
