/*
 * A bare FawDialog whose fixed title is its whole content.
 */
package com.faw.sdk.ui.packet.live.empty;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class PacketLiveGainEmptyDialog extends FawDialog {

    public PacketLiveGainEmptyDialog(Activity activity) {
        super(activity, "暂无可领取的红包");
    }
}
