package com.faw.sdk.ui.packet.timed.detail;

import android.app.Activity;

import com.cynovia.project.ShellUtils;
import com.cynovia.project.DialogManager;
import com.cynovia.project.PacketTimerManager;
import com.faw.sdk.ui.FawDialog;

/**
 * The timed packet opened from its float view: PacketTimerManager counts down here, and closing
 * brings the float view back (code 5) with the time left.
 */
public class TimedPacketDetailDialog extends FawDialog {

    public final String packetId;

    public TimedPacketDetailDialog(Activity activity, String packetId) {
        super(activity, "整点红包");
        this.packetId = packetId;
    }

    @Override
    public void initData() {
        addText("红包 " + packetId);
        PacketTimerManager.getInstance().start(addText(""));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        PacketTimerManager.getInstance().prepare();
        DialogManager manager = DialogManager.getInstance();
        ShellUtils.postDialogAction(manager, 5, manager.activity);
    }
}
