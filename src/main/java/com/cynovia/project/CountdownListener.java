package com.cynovia.project;

import android.view.View;
import android.widget.TextView;

import com.faw.sdk.models.packet.timed.TimedPacketConfigModel;
import com.sdk.common.utils.CountTimeUtils;

/**
 * Timed packet countdowns, by kind: 0 the wait until 600 s are left (owner the
 * FloatViewController), then the float view shows; 1 the float view's label (owner the
 * controller); 2 the detail screen's text (owner a TextView). 1 and 2 keep config's count time.
 */
public final class CountdownListener implements CountTimeUtils.OnCountTimeListener {

    public final Object owner;
    public final TimedPacketConfigModel config;
    public final int kind;

    public CountdownListener(Object owner, TimedPacketConfigModel config, int kind) {
        this.owner = owner;
        this.config = config;
        this.kind = kind;
    }

    private TextView label() {
        return kind == 1 ? ((FloatViewController) owner).timedPacketCountText : (TextView) owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (kind == 0) {
            return;
        }
        long seconds = (millisUntilFinished + 999L) / 1000L;
        config.setCountTime(seconds);
        label().setVisibility(View.VISIBLE);
        label().setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        if (kind == 0) {
            config.setCountTime(600L);
            ((FloatViewController) owner).showTimedPacketView();
            return;
        }
        config.setCountTime(0L);
        label().setText("可领取");
    }
}
