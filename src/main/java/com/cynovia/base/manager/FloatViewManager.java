/*
 * Shows a ball window pinned to a screen edge over the activity and swaps it for a dialog holding
 * a web page. show builds the ball once, restyles it for the current edge and attaches it.
 * Clicking the ball hides it, opens the dialog and reloads the url; the dialog's close image
 * dismisses the dialog and shows the ball again. show, hide and applyEdge touch views and must run
 * on the UI thread, while showFloatView and onShake post their work there instead.
 */
package com.cynovia.base.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cynovia.base.R;
import com.cynovia.project.FloatViewTask;
import com.pillow.ui.floatview.BaseFloatView;

/**
 * 壳悬浮球 : 贴边显示 , 单击打开网页面板 (layout_float_main) , 摇一摇重新显示
 */
public class FloatViewManager implements View.OnClickListener {

    private final Activity activity;

    private final String url;

    private BaseFloatView floatView;

    private ImageView ballImg;

    /**
     * Last edge passed to applyEdge; show reapplies it so the arrow and corner style survive a
     * hide and show.
     */
    private BaseFloatView.Edge edge = BaseFloatView.Edge.LEFT;

    private Dialog panel;

    private WebView panelWeb;

    public FloatViewManager(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /**
     * 任意线程可调用
     */
    public void showFloatView() {
        activity.runOnUiThread(new FloatViewTask(this, 1));
    }

    public static void show(FloatViewManager manager) {
        if (manager.floatView == null) {
            manager.floatView = new BaseFloatView("shell_float", manager.activity,
                    (WindowManager) manager.activity.getSystemService(Context.WINDOW_SERVICE));
            manager.ballImg = new ImageView(manager.activity);
            manager.ballImg.setOnClickListener(manager);
            manager.floatView.addViewToLayout(manager.ballImg);
        }
        applyEdge(manager, manager.edge);
        manager.floatView.attachToWindow();
    }

    public static void hide(FloatViewManager manager) {
        if (manager.floatView != null) {
            manager.floatView.detachFromWindow();
        }
    }

    /**
     * 摇一摇 (传感器线程) : 隐藏的悬浮球重新显示
     */
    public static void onShake(FloatViewManager manager) {
        manager.showFloatView();
    }

    /**
     * 贴左边时箭头朝右 , 右侧圆角 ; 贴右边相反
     */
    public static void applyEdge(FloatViewManager manager, BaseFloatView.Edge edge) {
        manager.edge = edge;
        boolean left = edge == BaseFloatView.Edge.LEFT;
        manager.ballImg.setImageResource(left ? R.drawable.shell_arrow_right : R.drawable.shell_arrow_left);
        manager.ballImg.setBackgroundResource(left ? R.drawable.shell_bg_rc_white_rb_10_rt_10 : R.drawable.shell_bg_rc_white_lb_10_rt_10);
    }

    /**
     * 重新加载面板网页
     */
    public void refresh() {
        if (panelWeb != null) {
            panelWeb.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ballImg) {
            // The dialog and its WebView are built on the first click and reused; later clicks
            // only show the dialog and reload the page.
            if (panel == null) {
                panel = new Dialog(activity);
                panel.setContentView(R.layout.layout_float_main);
                panel.getWindow().setBackgroundDrawableResource(R.drawable.shell_dialog_bg);
                panelWeb = panel.findViewById(R.id.shell_web);
                panelWeb.getSettings().setJavaScriptEnabled(true);
                panel.findViewById(R.id.shell_close_img).setOnClickListener(this);
            }
            hide(this);
            panel.show();
            refresh();
        } else {
            panel.dismiss();
            show(this);
        }
    }
}
