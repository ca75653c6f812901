package com.cynovia.project;

import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.faw.sdk.models.packet.timed.TimedPacketConfigModel;
import com.faw.sdk.ui.floating.normal.web.FloatingWebDialog;
import com.pillow.ui.floatview.BaseFloatView;
import com.sdk.common.utils.DimensionsUtils;
import com.sdk.treaty.models.TreatyType;

/**
 * One step by kind: 2 the pay state request failed (owner the SdkCallbackHub of the order,
 * argument the message): the pay ends with -4; 3 the ball, idle at an edge (argument), slides
 * half out and fades; 4 the timed packet shrinks back after its entrance (owner the entrance's
 * TimedPacketAnimationListener, argument the config); 12 a treaty (argument): its page of the faw
 * server shows in the web screen under its title, in place of the manager's (owner) dialogs.
 * 3 and 4 come from the thread pool and move to the UI thread.
 */
public final class FloatAnimationTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public FloatAnimationTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((FawSdkManager) ((SdkCallbackHub) owner).secondary).notifyResult(-4, "获取支付信息失败 , " + argument);
                return;
            case 12: {
                DialogManager manager = (DialogManager) owner;
                TreatyType treaty = (TreatyType) argument;
                manager.dismissDialogs();
                manager.showDialogWithListener(manager.floatingWebDialog = new FloatingWebDialog(manager.activity, treaty.getTitle(), "treaty/" + treaty.name(), true), new StepAction(4));
                return;
            }
            default:
                break;
        }
        FloatViewController controller = (FloatViewController) (kind == 3 ? owner : ((TimedPacketAnimationListener) owner).owner);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            controller.activity.runOnUiThread(this);
            return;
        }
        if (kind == 3) {
            if (controller.floatLayout == null) {
                return;
            }
            int half = DimensionsUtils.dp2px(25);
            controller.floatAnimationSet = new AnimationSet(true);
            controller.floatAnimationSet.addAnimation(new TranslateAnimation(0, argument == BaseFloatView.Edge.LEFT ? -half : half, 0, 0));
            controller.floatAnimationSet.addAnimation(new AlphaAnimation(1f, 0.5f));
            controller.floatAnimationSet.setDuration(500L);
            controller.floatAnimationSet.setFillAfter(true);
            controller.floatLayout.startAnimation(controller.floatAnimationSet);
        } else {
            Animation shrink = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            shrink.setDuration(1000L);
            shrink.setAnimationListener(new TimedPacketAnimationListener(owner, (TimedPacketConfigModel) argument, 0));
            controller.timedPacketLayout.startAnimation(shrink);
        }
    }
}
