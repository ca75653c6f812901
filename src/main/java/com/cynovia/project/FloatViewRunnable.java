package com.cynovia.project;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.faw.sdk.ui.floating.hide.FloatingHideTipDialog;
import com.pillow.ui.floatview.BaseFloatView;
import com.sdk.common.utils.DimensionsUtils;

/**
 * A floating ball step by mode: 0 the timed packet's entrance animation starts; 1 the ball's edge
 * animation is undone; 2 after a shake brought the ball back, shake listening ends; 3 the timed
 * packet was clicked: its detail screen opens, both float views hide until it closes (code 5);
 * 4 the ball and its drag-to-hide strip are built. The mode 4 instance also handles the ball's
 * click (its menu) and drags (strip shown while dragging; dropped on the strip, the ball hides
 * until a shake, else it settles at its edge).
 */
public final class FloatViewRunnable implements Runnable, BaseFloatView.OnFloatViewListener, View.OnClickListener {

    /** height of the drag-to-hide strip at the bottom */
    static final int AREA_DP = 60;

    public final FloatViewController controller;
    public final int mode;

    public FloatViewRunnable(FloatViewController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                controller.timedPacketLayout.startAnimation(controller.timedAnimationSet);
                break;
            case 1:
                if (controller.floatLayout != null) {
                    controller.floatLayout.clearAnimation();
                }
                break;
            case 2:
                ShakeDetector.getInstance().stop();
                break;
            case 3:
                controller.hideTimedPacketView();
                controller.toggleFloatView(false);
                new DialogTask(DialogManager.getInstance(), FawSdkManager.getInstance().timedPacketConfig.getId(), 4).run();
                break;
            default:
                controller.floatView = new BaseFloatView("Float", controller.activity, controller.windowManager);
                controller.floatView.setOnFloatViewListener(this);
                controller.floatView.setOnClickListener(this);
                controller.areaView = new BaseFloatView("Area", controller.activity, controller.windowManager);
                controller.areaView.setMovable(false);
                controller.areaView.setAutoEdge(false);
                controller.areaView.setSize(WindowManager.LayoutParams.MATCH_PARENT, DimensionsUtils.dp2px(AREA_DP));
                controller.areaView.updateGravity(Gravity.BOTTOM);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        controller.stopFloatAnimation();
        controller.toggleFloatView(false);
        boolean redPacket = FawSdkManager.getInstance().userAccount.isShowRedPacketFloat();
        ShellUtils.postDialogAction(DialogManager.getInstance(), redPacket ? 21 : 9, controller.activity);
    }

    @Override
    public void onMoveStart(BaseFloatView view) {
        controller.stopFloatAnimation();
        controller.toggleAreaView(true);
    }

    @Override
    public void onMoveEnd(BaseFloatView view, BaseFloatView.Edge edge) {
        controller.toggleAreaView(false);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        int stripTop = controller.activity.getResources().getDisplayMetrics().heightPixels - DimensionsUtils.dp2px(AREA_DP);
        if (params.y + params.height > stripTop) {
            controller.toggleFloatView(false);
            DialogManager manager = DialogManager.getInstance();
            (manager.floatingHideTipDialog = new FloatingHideTipDialog(controller.activity)).show();
            ShakeDetector.getInstance().start(controller);
        } else {
            FloatViewController.scheduleFloatAnimation(controller, edge);
        }
    }
}
