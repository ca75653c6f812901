/*
 * Wraps one login or logout call to the owner's plugin as a Runnable. The plugin field is read at
 * run time, so a plugin set or cleared after the task was built is the one that counts.
 */
package com.cynovia.project;

import com.zennerel.sdk.utils.Logger;

/**
 * Runs a user-plugin call on the UI thread: 0 login, 1 logout. Nothing happens without a plugin.
 */
public final class UserTask implements Runnable {

    public final MergeUserPlugin owner;
    /**
     * Every code except 0 ends in logout.
     */
    public final int action;

    public UserTask(MergeUserPlugin owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        if (owner.plugin == null) {
            return;
        }
        switch (action) {
            case 0:
                Logger.log("Plugin User --> 调用渠道login");
                owner.plugin.login();
                break;
            default:
                Logger.log("Plugin User --> 调用渠道logout");
                owner.plugin.logout();
                break;
        }
    }
}
