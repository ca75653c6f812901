package com.zennerel.sdk.channel;

import android.app.Activity;

import com.zennerel.sdk.interfaces.plugin.IPay;

import org.json.JSONObject;

/**
 * Base of a channel's pay plugin (number 2). Results go back through the channel's user plugin.
 */
public abstract class ChannelProxyPay implements IPay {

    public Activity mActivity;

    @Override
    public void init(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * A channel with values for the order overrides this; the base has none to add.
     */
    @Override
    public JSONObject initPayChannelExtension() {
        return new JSONObject();
    }
}
