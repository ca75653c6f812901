/*
 * Share plugin contract: takes the game activity in init, then shares a MergeShareConfig.
 */
package com.zennerel.sdk.interfaces.plugin;

import android.app.Activity;

import com.zennerel.sdk.models.config.MergeShareConfig;

/**
 * Share plugin (number 3).
 */
public interface IShare {

    void init(Activity activity);

    void share(MergeShareConfig shareConfig);
}
