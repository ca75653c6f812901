package com.cynovia.project;

import android.widget.TextView;

import com.faw.sdk.models.packet.timed.TimedPacketConfigModel;
import com.sdk.common.utils.CountTimeUtils;

/** The timed packet detail screen's countdown, one at a time. */
public final class PacketTimerManager {

    public static volatile PacketTimerManager instance;
    public CountTimeUtils timer;

    public static PacketTimerManager getInstance() {
        if (instance == null) {
            synchronized (PacketTimerManager.class) {
                if (instance == null) {
                    instance = new PacketTimerManager();
                }
            }
        }
        return instance;
    }

    /** Stops the running countdown, before a detail screen opens or when it closes. */
    public void prepare() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Counts the current config's time left down in label. */
    public void start(TextView label) {
        TimedPacketConfigModel config = FawSdkManager.getInstance().timedPacketConfig;
        timer = new CountTimeUtils(config.getCountTime() * 1000L, new CountdownListener(label, config, 2));
        timer.start();
    }
}
