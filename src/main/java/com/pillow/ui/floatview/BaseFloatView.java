/*
 * Floating view added to the activity's window through WindowManager, whose LayoutParams hold its
 * size and position. Touches are tracked in raw screen coordinates: a down records the start,
 * movement beyond the touch slop turns the gesture into a drag that moves the window, and on
 * release a drag may snap to the nearer side edge while a non-drag becomes a click. Size, position
 * and gravity changes are stored in params and pushed to the window only while attached.
 * attachToWindow needs the activity's decor view to already have a window token.
 */
package com.pillow.ui.floatview;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 悬浮窗 : 挂在页面窗口上 ; 可拖动 (movable) , 松手后贴左右边 (autoEdge) , 可点击时单击交给 OnClickListener
 */
public class BaseFloatView extends FrameLayout {

    public enum Edge {
        LEFT,
        RIGHT
    }

    public interface OnFloatViewListener {

        void onMoveStart(BaseFloatView view);

        /** edge : 贴靠的边 , 不贴边时为 null */
        void onMoveEnd(BaseFloatView view, Edge edge);
    }

    /**
     * Only used by toString.
     */
    private final String name;
    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    /**
     * Pixels a finger must travel before a drag starts, from the system's scaled touch slop.
     */
    private final int touchSlop;
    private boolean movable = true;
    private boolean autoEdge = true;
    /**
     * Own attachment flag, set when addView returns, that guards against a second add or remove.
     */
    private boolean attached;
    /**
     * True once the current gesture has passed the slop; cleared on each down, on release and on
     * cancel.
     */
    private boolean moving;
    /**
     * Raw screen position of the down; drag offsets are measured from it.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Window position at the down; a drag places the window at this plus the finger's offset.
     */
    private int downX;
    private int downY;
    private OnFloatViewListener listener;

    public BaseFloatView(String name, Activity activity, WindowManager windowManager) {
        super(activity);
        this.name = name;
        this.activity = activity;
        this.windowManager = windowManager;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        // An application window that uses the activity's token rather than a system overlay type.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        // NOT_FOCUSABLE leaves focus and key input with the activity; LAYOUT_NO_LIMITS lets the
        // window extend past the screen edges.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // START|TOP makes x and y offsets from the top-left corner, which the drag and snap
        // arithmetic relies on.
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public void setAutoEdge(boolean autoEdge) {
        this.autoEdge = autoEdge;
    }

    public void setOnFloatViewListener(OnFloatViewListener listener) {
        this.listener = listener;
    }

    /** 普通布局参数只取宽高作为悬浮窗大小 */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof WindowManager.LayoutParams) {
            super.setLayoutParams(lp);
        } else {
            setSize(lp.width, lp.height);
        }
    }

    public void setSize(int width, int height) {
        params.width = width;
        params.height = height;
        updateWindow();
    }

    /**
     * Coordinates are offsets under the current gravity; with the default, (0, 0) is the top-left
     * corner.
     */
    public void updatePosition(int x, int y) {
        params.x = x;
        params.y = y;
        updateWindow();
    }

    public void updateGravity(int gravity) {
        params.gravity = gravity;
        updateWindow();
    }

    /** 替换悬浮窗内容 */
    public void addViewToLayout(android.view.View view) {
        // Removing first leaves exactly one child.
        removeAllViews();
        addView(view);
    }

    public void attachToWindow() {
        if (attached) {
            return;
        }
        // Read at attach time; it is null until the decor view is in a window.
        params.token = activity.getWindow().getDecorView().getWindowToken();
        // If addView throws, attached stays false and a later call can try again.
        windowManager.addView(this, params);
        attached = true;
    }

    public void detachFromWindow() {
        if (attached) {
            // Cleared before removal, so a failure in removeViewImmediate still leaves the view
            // counted as detached.
            attached = false;
            windowManager.removeViewImmediate(this);
        }
    }

    /** 是否已加入窗口 (加入后立即为 true , 不等待系统回调) */
    @Override
    public boolean isAttachedToWindow() {
        return attached;
    }

    private void updateWindow() {
        if (attached) {
            // Changes made while detached stay in params and take effect at the next
            // attachToWindow.
            windowManager.updateViewLayout(this, params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down is recorded here as well, because a clickable child may consume it and
        // onTouchEvent would then never see it.
        if (movable && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        }
        // Intercepting once a move passes the slop sends the child a cancel and routes the rest of
        // the gesture to onTouchEvent.
        return movable && ev.getActionMasked() == MotionEvent.ACTION_MOVE && startMoving(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                // Claims the gesture only when draggable or clickable; otherwise later events go
                // elsewhere.
                return movable || isClickable();
            case MotionEvent.ACTION_MOVE:
                // Example: down at raw x 100 with params.x 40, move to raw x 130 with slop 16; 30
                // > 16 starts the drag and the window moves to x 70.
                if (movable && (moving || startMoving(event))) {
                    updatePosition(downX + (int) (event.getRawX() - downRawX), downY + (int) (event.getRawY() - downRawY));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moving) {
                    moving = false;
                    // With autoEdge off the listener gets a null edge.
                    Edge edge = autoEdge ? moveToEdge() : null;
                    if (listener != null) {
                        listener.onMoveEnd(this, edge);
                    }
                } else if (isClickable()) {
                    // A release that never passed the slop counts as a click.
                    performClick();
                }
                return true;
            default:
                // Cancel and other actions end a drag without snapping or calling onMoveEnd.
                moving = false;
                return true;
        }
    }

    private void onDown(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downX = params.x;
        downY = params.y;
        moving = false;
    }

    private boolean startMoving(MotionEvent event) {
        // Either axis beyond the slop starts the drag and notifies onMoveStart; the move branch
        // stops calling this once moving is true.
        if (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop) {
            moving = true;
            if (listener != null) {
                listener.onMoveStart(this);
            }
        }
        return moving;
    }

    /** 贴到较近的左 / 右边 */
    private Edge moveToEdge() {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Chooses by the view's centre: screen 1080 and width 100, x 400 gives centre 450 < 540,
        // so LEFT and x 0; x 600 gives 650, so RIGHT and x 980.
        Edge edge = params.x + getWidth() / 2 < screenWidth / 2 ? Edge.LEFT : Edge.RIGHT;
        // Only x snaps; y stays where the drag left it.
        updatePosition(edge == Edge.LEFT ? 0 : screenWidth - getWidth(), params.y);
        return edge;
    }

    @Override
    public String toString() {
        return "BaseFloatView{" + name + ", attached=" + attached + '}';
    }
}
