/*
 * Share plugin wrapper that forwards init and share calls on the UI thread to the IShare
 * registered under plugin id 3. init must run before share, because share needs the stored
 * activity.
 */
package com.cynovia.project;

import android.app.Activity;

import com.zennerel.sdk.interfaces.plugin.IShare;
import com.zennerel.sdk.models.config.MergeShareConfig;
import com.zennerel.sdk.utils.Logger;

public final class ShareManagerPlugin implements IShare {
    public Activity activity;
    public static volatile ShareManagerPlugin instance;
    /**
     * Looked up once when the instance is built; if it is null, init only stores the activity and
     * share does nothing after the activity check.
     */
    public final IShare delegate = (IShare) PluginRegistry.getInstance().getPlugin(3);

    @Override
    public void init(Activity activity) {
        this.activity = activity;
        if (delegate != null) {
            activity.runOnUiThread(() -> delegate.init(activity));
        }
    }

    @Override
    public void share(MergeShareConfig shareConfig) {
        if (this.activity == null) {
            Logger.error("Plugin Share --> Activity is Null , Please Make Sure has init ");
            return;
        }
        if (delegate != null) {
            this.activity.runOnUiThread(() -> delegate.share(shareConfig));
        }
    }
}
