package com.faw.sdk.ui.pay;

import android.app.Activity;

import com.cynovia.project.ChannelPayPlugin;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.utils.Logger;

/**
 * Runs a call of the channel pay plugin on the UI thread: 10 init with the activity, 9 pay with
 * the pay params. Nothing happens without a plugin.
 */
public final class PayActionTask implements Runnable {

    public final int action;
    public final ChannelPayPlugin owner;
    public final Object argument;

    public PayActionTask(int action, ChannelPayPlugin owner, Object argument) {
        this.action = action;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (owner.payDelegate == null) {
            return;
        }
        switch (action) {
            case 10:
                Logger.log("Plugin Pay --> 调用渠道init");
                owner.payDelegate.init((Activity) argument);
                break;
            default:
                Logger.log("Plugin Pay --> 调用渠道pay");
                owner.payDelegate.pay((MergePayParams) argument);
                break;
        }
    }
}
