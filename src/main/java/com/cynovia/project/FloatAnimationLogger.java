/*
 * Animation listener that only writes a debug log line, naming the animation, when a float view
 * animation starts, repeats or ends, and changes no state.
 */
package com.cynovia.project;

import android.view.animation.Animation;

import com.faw.sdk.utils.Logger;

public final class FloatAnimationLogger implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
        Logger.debug("FloatView 动画结束 , " + animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Logger.debug("FloatView 动画循环 , " + animation);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Logger.debug("FloatView 动画开始 , " + animation);
    }
}
