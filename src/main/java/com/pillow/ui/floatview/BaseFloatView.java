package com.pillow.ui.floatview;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 悬浮窗 : 挂载到页面窗口上的 FrameLayout
 * 可拖动 (movable) , 松手后可贴边 (autoEdge) ; 可点击时单击交给 OnClickListener
 */
public class BaseFloatView extends FrameLayout {

    /**
     * 贴靠的屏幕边缘
     */
    public enum Edge {
        LEFT,
        RIGHT
    }

    /**
     * 拖动回调
     */
    public interface OnFloatViewListener {

        void onMoveStart(BaseFloatView view);

        /**
         * @param edge 贴靠的边缘 , 不贴边时为 null
         */
        void onMoveEnd(BaseFloatView view, Edge edge);
    }

    private final String name;

    private final Activity activity;

    private final WindowManager windowManager;

    private final WindowManager.LayoutParams windowParams;

    private final int touchSlop;

    private boolean movable = true;

    private boolean autoEdge = true;

    private boolean attached;

    private OnFloatViewListener floatViewListener;

    private float downRawX;

    private float downRawY;

    private int downX;

    private int downY;

    private boolean moving;

    public BaseFloatView(String name, Activity activity, WindowManager windowManager) {
        super(activity);
        this.name = name;
        this.activity = activity;
        this.windowManager = windowManager;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        windowParams = new WindowManager.LayoutParams();
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        windowParams.gravity = Gravity.START | Gravity.TOP;
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public String getName() {
        return name;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public void setAutoEdge(boolean autoEdge) {
        this.autoEdge = autoEdge;
    }

    public void setOnFloatViewListener(OnFloatViewListener listener) {
        this.floatViewListener = listener;
    }

    /**
     * 普通布局参数只取其宽高作为悬浮窗大小
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof WindowManager.LayoutParams) {
            super.setLayoutParams(params);
        } else if (params != null) {
            setSize(params.width, params.height);
        }
    }

    public void setSize(int width, int height) {
        windowParams.width = width;
        windowParams.height = height;
        updateWindow();
    }

    public void updatePosition(int x, int y) {
        windowParams.x = x;
        windowParams.y = y;
        updateWindow();
    }

    public void updateGravity(int gravity) {
        windowParams.gravity = gravity;
        updateWindow();
    }

    public int getPositionX() {
        return windowParams.x;
    }

    public int getPositionY() {
        return windowParams.y;
    }

    /**
     * 替换悬浮窗内容
     */
    public void addViewToLayout(View view) {
        removeAllViews();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        addView(view);
    }

    public void attachToWindow() {
        if (attached || activity.isFinishing()) {
            return;
        }
        windowParams.token = activity.getWindow().getDecorView().getWindowToken();
        try {
            windowManager.addView(this, windowParams);
            attached = true;
        } catch (RuntimeException e) {
            Log.e("BaseFloatView", "attach " + name + " failed", e);
        }
    }

    public void detachFromWindow() {
        if (!attached) {
            return;
        }
        attached = false;
        windowManager.removeViewImmediate(this);
    }

    @Override
    public boolean isAttachedToWindow() {
        return attached;
    }

    private void updateWindow() {
        if (attached) {
            windowManager.updateViewLayout(this, windowParams);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!movable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return startMoveIfDragged(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                return movable || isClickable();
            case MotionEvent.ACTION_MOVE:
                if (movable && (moving || startMoveIfDragged(event))) {
                    updatePosition(downX + (int) (event.getRawX() - downRawX), downY + (int) (event.getRawY() - downRawY));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moving) {
                    moving = false;
                    Edge edge = autoEdge ? moveToEdge() : null;
                    if (floatViewListener != null) {
                        floatViewListener.onMoveEnd(this, edge);
                    }
                } else if (isClickable()) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moving = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onDown(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downX = windowParams.x;
        downY = windowParams.y;
        moving = false;
    }

    private boolean startMoveIfDragged(MotionEvent event) {
        if (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop) {
            moving = true;
            if (floatViewListener != null) {
                floatViewListener.onMoveStart(this);
            }
        }
        return moving;
    }

    /**
     * 贴到较近的左 / 右边缘
     */
    private Edge moveToEdge() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = getWidth() > 0 ? getWidth() : Math.max(windowParams.width, 0);
        Edge edge = windowParams.x + width / 2 < metrics.widthPixels / 2 ? Edge.LEFT : Edge.RIGHT;
        int y = Math.max(0, Math.min(windowParams.y, metrics.heightPixels - getHeight()));
        updatePosition(edge == Edge.LEFT ? 0 : metrics.widthPixels - width, y);
        return edge;
    }
}
