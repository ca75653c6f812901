/*
 * Wraps one activity-bound call to the owner's plugin as a Runnable that a caller can post to any
 * thread. The plugin field is read when run() executes, not at construction, so the null check
 * sees the plugin as it is at that moment.
 */
package com.cynovia.project;

import android.app.Activity;

import com.zennerel.sdk.utils.Logger;

/**
 * Runs a user-plugin call that takes the activity: 0 init, 1 exit. Nothing happens without a
 * plugin.
 */
public final class UserActivityTask implements Runnable {

    public final MergeUserPlugin owner;
    public final Activity activity;
    /**
     * Every value other than 0 falls into the default branch, so an unknown code calls exitGame
     * rather than doing nothing.
     */
    public final int action;

    public UserActivityTask(MergeUserPlugin owner, Activity activity, int action) {
        this.owner = owner;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        if (owner.plugin == null) {
            return;
        }
        switch (action) {
            case 0:
                Logger.log("Plugin User --> 调用渠道init");
                owner.plugin.init(activity);
                break;
            default:
                Logger.log("Plugin User --> 调用渠道exitGame");
                owner.plugin.exitGame(activity);
                break;
        }
    }
}
