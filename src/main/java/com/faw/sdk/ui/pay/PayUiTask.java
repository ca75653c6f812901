package com.faw.sdk.ui.pay;

import com.cynovia.project.SwitchPayPlugin;
import com.zennerel.sdk.models.MergePayParams;

/**
 * Runs the switch-pay plugin's pay on the UI thread (action 13). Nothing happens without a plugin.
 */
public final class PayUiTask implements Runnable {

    public final int action;
    public final SwitchPayPlugin owner;
    public final MergePayParams params;

    public PayUiTask(int action, SwitchPayPlugin owner, MergePayParams params) {
        this.action = action;
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        if (owner.delegate != null) {
            owner.delegate.pay(params);
        }
    }
}
