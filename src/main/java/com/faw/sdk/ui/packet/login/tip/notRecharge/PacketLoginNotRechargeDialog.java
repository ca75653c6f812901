/*
 * A tip dialog that only passes a fixed title to FawDialog and adds no body.
 */
package com.faw.sdk.ui.packet.login.tip.notRecharge;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class PacketLoginNotRechargeDialog extends FawDialog {

    public PacketLoginNotRechargeDialog(Activity activity) {
        super(activity, "充值后可领取红包");
    }
}
