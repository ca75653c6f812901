package com.cynovia.base.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.cynovia.base.R;
import com.cynovia.project.CallbackDispatcher;
import com.cynovia.project.FloatViewTask;
import com.cynovia.project.ShakeDetector;
import com.cynovia.project.ShakeSensorListener;
import com.cynovia.project.SwitchRunnable;
import com.pillow.ui.floatview.BaseFloatView;

/**
 * 壳悬浮球 : 贴边显示 , 单击打开网页面板 (layout_float_main) , 长按隐藏 , 摇一摇重新显示
 */
public class FloatViewManager implements BaseFloatView.OnFloatViewListener, View.OnClickListener, View.OnLongClickListener {

    private final Activity activity;

    private final String url;

    private BaseFloatView floatView;

    private ImageView ballImg;

    private BaseFloatView.Edge edge = BaseFloatView.Edge.LEFT;

    private Dialog panel;

    private WebView panelWeb;

    private ShakeSensorListener shakeListener;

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

    public void hideFloatView() {
        activity.runOnUiThread(new FloatViewTask(this, 2));
    }

    public static void show(FloatViewManager manager) {
        if (manager.floatView == null) {
            manager.floatView = new BaseFloatView("shell_float", manager.activity,
                    (WindowManager) manager.activity.getSystemService(Context.WINDOW_SERVICE));
            manager.ballImg = new ImageView(manager.activity);
            manager.ballImg.setOnClickListener(manager);
            manager.ballImg.setOnLongClickListener(manager);
            manager.floatView.addViewToLayout(manager.ballImg);
            manager.floatView.setOnFloatViewListener(manager);
        }
        if (manager.shakeListener != null) {
            manager.sensorManager().unregisterListener(manager.shakeListener);
            manager.shakeListener = null;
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
    public void onMoveStart(BaseFloatView view) {
    }

    @Override
    public void onMoveEnd(BaseFloatView view, BaseFloatView.Edge edge) {
        if (edge != null) {
            activity.runOnUiThread(new SwitchRunnable(6, this, edge));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ballImg) {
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

    @Override
    public boolean onLongClick(View v) {
        hide(this);
        Toast.makeText(activity, R.string.hide_float_view_tips, Toast.LENGTH_SHORT).show();
        if (shakeListener == null) {
            shakeListener = new ShakeSensorListener(ShakeDetector.getInstance(), new CallbackDispatcher(1, this));
            sensorManager().registerListener(shakeListener, sensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
        return true;
    }

    private SensorManager sensorManager() {
        return (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }
}
