/*
 * A single animation listener class whose kind field picks one of two behaviours. Kind 0 expects
 * owner to be another TimedPacketAnimationListener whose own owner is a FloatViewController, and
 * it reacts only to the end of the animation. Any other kind expects owner to be the
 * FloatViewController itself: it logs every event, records a flag in shared preferences when the
 * animation starts, and schedules a follow-up task when it ends.
 */
package com.cynovia.project;

import android.view.animation.Animation;

import com.faw.sdk.models.packet.timed.TimedPacketConfigModel;
import com.faw.sdk.utils.Logger;
import com.sdk.common.manager.ThreadPoolManager;
import com.sdk.common.utils.DimensionsUtils;
import com.sdk.common.utils.SharedPreferencesUtils;

import java.util.concurrent.TimeUnit;

public final class TimedPacketAnimationListener implements Animation.AnimationListener {

    public final TimedPacketConfigModel config;
    public final int kind;
    public final Object owner;

    public TimedPacketAnimationListener(Object owner, TimedPacketConfigModel config, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                break;
            default:
                Logger.debug("TimedPacketView 动画开始 , " + animation);
                // Stores Boolean.TRUE under the key isShowTimedPacketFloatAnim in the Base5aw
                // preferences, using the controller's activity as the context.
                SharedPreferencesUtils.saveCacheData(((FloatViewController) owner).activity, "Base5aw", "isShowTimedPacketFloatAnim", Boolean.TRUE);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                // Shrinks the packet view to 50x50 dp and moves it to (0, 100 dp). The countdown
                // starts only when config.getCountTime() is positive.
                TimedPacketAnimationListener outer = (TimedPacketAnimationListener) owner;
                ((FloatViewController) outer.owner).timedPacketView.setSize(DimensionsUtils.dp2px(50), DimensionsUtils.dp2px(50));
                // The controller is reached through the outer listener's owner, so kind 0 needs
                // that two-level chain or the casts fail.
                Object controller = outer.owner;
                ((FloatViewController) controller).timedPacketView.updatePosition(0, DimensionsUtils.dp2px(100));
                if (config.getCountTime() > 0L) {
                    ((FloatViewController) controller).countdownTimer.start();
                    return;
                }
                return;
            default:
                Logger.debug("TimedPacketView 动画结束 , " + animation);
                // Runs a FloatAnimationTask of kind 4 one second later on the shared thread pool,
                // passing it this listener and the config.
                ThreadPoolManager.getInstance().scheduleTask(new FloatAnimationTask(4, this, config), 1L, TimeUnit.SECONDS);
                break;

        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (kind) {
            case 0:
                break;
            default:
                Logger.debug("TimedPacketView 动画循环 , " + animation);
                break;
        }
    }
}
