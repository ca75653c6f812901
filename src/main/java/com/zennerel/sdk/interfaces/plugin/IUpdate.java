/*
 * Update plugin contract: takes the game activity in init, then updates from a MergeUpdateConfig.
 */
package com.zennerel.sdk.interfaces.plugin;

import android.app.Activity;

import com.zennerel.sdk.models.config.MergeUpdateConfig;

/**
 * Update plugin (number 13).
 */
public interface IUpdate {

    void init(Activity activity);

    void update(MergeUpdateConfig mergeUpdateConfig);
}
