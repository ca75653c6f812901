package com.zennerel.sdk.interfaces.plugin;

import android.app.Activity;

import com.zennerel.sdk.models.MergePayParams;

import org.json.JSONObject;

/**
 * Pay plugin (number 2).
 */
public interface IPay {

    void init(Activity activity);

    /**
     * Channel values the order request carries along.
     */
    JSONObject initPayChannelExtension();

    void pay(MergePayParams params);
}
