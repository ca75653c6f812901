/*
 * A tip dialog that only passes a fixed title to FawDialog and adds no body.
 */
package com.faw.sdk.ui.packet.login.tip.notQualified;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class PacketLoginNotQualifiedDialog extends FawDialog {

    public PacketLoginNotQualifiedDialog(Activity activity) {
        super(activity, "未达到领取条件");
    }
}
