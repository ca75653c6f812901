package com.faw.sdk.ui.pay;

import android.app.Activity;

import com.cynovia.project.UpdateManager;
import com.zennerel.sdk.models.config.MergeUpdateConfig;
import com.zennerel.sdk.utils.Logger;

/**
 * Runs a call of the update plugin on the UI thread: 15 init with the activity, 14 update with
 * the update config. Nothing happens without a plugin.
 */
public final class DispatchRunnable implements Runnable {

    public final int action;
    public final UpdateManager owner;
    public final Object argument;

    public DispatchRunnable(int action, UpdateManager owner, Object argument) {
        this.action = action;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (owner.updater == null) {
            return;
        }
        switch (action) {
            case 15:
                Logger.log("Plugin Update --> 调用渠道init");
                owner.updater.init((Activity) argument);
                break;
            default:
                Logger.log("Plugin Update --> 调用渠道update");
                owner.updater.update((MergeUpdateConfig) argument);
                break;
        }
    }
}
