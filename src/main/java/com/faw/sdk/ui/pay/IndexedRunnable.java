package com.faw.sdk.ui.pay;

import com.cynovia.project.MergeUserPlugin;
import com.zennerel.sdk.utils.Logger;

import org.json.JSONObject;

/**
 * Runs the user plugin's real-name call on the UI thread (index 16). Nothing happens without a
 * plugin.
 */
public final class IndexedRunnable implements Runnable {

    public final int index;
    public final MergeUserPlugin owner;
    public final JSONObject args;

    public IndexedRunnable(int index, MergeUserPlugin owner, JSONObject args) {
        this.index = index;
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void run() {
        if (owner.plugin != null) {
            Logger.log("Plugin User --> 调用渠道realName");
            owner.plugin.realName(args);
        }
    }
}
