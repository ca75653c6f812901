/*
 * Shows the message given at construction as the only body text under a fixed title, added when
 * initData builds the body.
 */
package com.faw.sdk.ui.packet.exchange.notReachTarget;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class PacketExchangeNotReachTargetDialog extends FawDialog {

    public final String message;

    public PacketExchangeNotReachTargetDialog(Activity activity, String message) {
        super(activity, "未达到兑换条件");
        this.message = message;
    }

    @Override
    public void initData() {
        addText(message);
    }
}
