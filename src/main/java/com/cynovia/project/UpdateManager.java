/*
 * Lazily created singleton implementing IUpdate that holds the update plugin registered under
 * number 13 and runs work on the UI thread of the activity given to init. init must come first:
 * update returns early while activity is null, and it also ignores configs that are not game
 * updates. init posts DispatchRunnable 15 with the activity, and an accepted update posts
 * DispatchRunnable 14 with the config.
 */
package com.cynovia.project;

import android.app.Activity;

import com.faw.sdk.ui.pay.DispatchRunnable;
import com.zennerel.sdk.interfaces.plugin.IUpdate;
import com.zennerel.sdk.models.config.MergeUpdateConfig;
import com.zennerel.sdk.utils.Logger;

public final class UpdateManager implements IUpdate {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads
     * never see a partly built instance.
     */
    public static volatile UpdateManager instance;

    public Activity activity;

    public final IUpdate updater;

    public UpdateManager() {
        // 从插件注册管理器获取更新插件
        updater = (IUpdate) PluginRegistry.getInstance().getPlugin(13);
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Activity activity) {
        this.activity = activity;
        activity.runOnUiThread(new DispatchRunnable(15, this, activity));
    }

    @Override
    public void update(MergeUpdateConfig mergeUpdateConfig) {
        if (activity == null) {
            Logger.error("Plugin Update --> Activity is Null , Please Make Sure has init ");
            return;
        }
        // mergeUpdateConfig must not be null, because it is read without a check.
        if (!mergeUpdateConfig.isUpDateGame()) {
            Logger.error("Plugin Update --> Not Game Update Info ");
            return;
        }
        activity.runOnUiThread(new DispatchRunnable(14, this, mergeUpdateConfig));
    }

}
