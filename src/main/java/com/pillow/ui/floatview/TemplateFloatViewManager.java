/*
 * Owns one lazily created float view per manager and shows or hides it on the activity's main
 * thread. show and hide queue a TemplateFloatViewTask with runOnUiThread instead of touching the
 * window directly. The static showFloatView creates and attaches the view, and hideFloatView
 * detaches it.
 */
package com.pillow.ui.floatview;

import android.app.Activity;

import com.cynovia.project.TemplateFloatViewTask;

/**
 * 悬浮窗管理模板 : 子类创建悬浮窗 ; show / hide 任意线程可调用 , 在主线程挂载 / 移除
 */
public abstract class TemplateFloatViewManager {

    protected Activity mActivity;

    protected BaseFloatView mFloatView;

    public TemplateFloatViewManager(Activity activity) {
        this.mActivity = activity;
    }

    /** 首次显示时创建 */
    public abstract BaseFloatView createFloatView(Activity activity);

    public void show() {
        mActivity.runOnUiThread(new TemplateFloatViewTask(this, 0));
    }

    public void hide() {
        mActivity.runOnUiThread(new TemplateFloatViewTask(this, 1));
    }

    /**
     * Reads the view's own flag, which changes as soon as attach or detach returns.
     */
    public boolean isShowing() {
        return mFloatView != null && mFloatView.isAttachedToWindow();
    }

    public static void showFloatView(TemplateFloatViewManager manager) {
        // Created on the first show only; later shows reattach the same view at its last position.
        if (manager.mFloatView == null) {
            manager.mFloatView = manager.createFloatView(manager.mActivity);
        }
        manager.mFloatView.attachToWindow();
    }

    public static void hideFloatView(TemplateFloatViewManager manager) {
        if (manager.mFloatView != null) {
            manager.mFloatView.detachFromWindow();
        }
    }
}
