/*
 * A bare FawDialog with a fixed title and no content of its own.
 */
package com.faw.sdk.ui.packet.live.gain;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class PacketLiveGainDialog extends FawDialog {

    public PacketLiveGainDialog(Activity activity) {
        super(activity, "领取红包");
    }
}
