/*
 * Shows the message given at construction as the only body text under a fixed exchange title.
 */
package com.faw.sdk.ui.packet.exchange;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class PacketExchangeDialog extends FawDialog {

    public final String message;

    public PacketExchangeDialog(Activity activity, String message) {
        super(activity, "红包兑换");
        this.message = message;
    }

    @Override
    public void initData() {
        addText(message);
    }
}
