/*
 * Builds and shows the SDK's floating UI for the logged-in user: a ball with an unread badge, a
 * half-dark "drag here to hide" strip, and a timed-packet icon with a countdown label. Each of
 * these sits in its own BaseFloatView window. One lazily created instance holds the activity,
 * window manager and views, and these must be set before the toggle and timer methods run.
 * initTimedPacketView reads the shared packet config and then either waits on countdownTimer until
 * 600 seconds remain or calls showTimedPacketView at once. showTimedPacketView attaches the icon
 * and then either starts the label countdown or posts an entrance animation. Work from other
 * threads reaches the UI through activity.runOnUiThread with small coded runnables.
 */
package com.cynovia.project;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.faw.sdk.models.packet.timed.TimedPacketConfigModel;
import com.faw.sdk.utils.Logger;
import com.pillow.ui.floatview.BaseFloatView;
import com.sdk.common.manager.ThreadPoolManager;
import com.sdk.common.utils.CountTimeUtils;
import com.sdk.common.utils.DimensionsUtils;
import com.sdk.common.utils.ResourceHelper;
import com.sdk.common.utils.SharedPreferencesUtils;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 悬浮窗控制器 , 管理悬浮窗显示和隐藏
 */
public final class FloatViewController {

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    public static volatile FloatViewController instance;
    /**
     * Used to build every view here and as the target of runOnUiThread. stopFloatAnimation,
     * updateUnreadCount and the show paths call it with no null check.
     */
    public Activity activity;
    public WindowManager windowManager;
    /**
     * Host window for the ball. It must exist before toggleFloatView(true), which calls
     * setLayoutParams on it before any null check.
     */
    public BaseFloatView floatView;
    public ConstraintLayout floatLayout;
    public AppCompatImageView floatImage;
    /**
     * A 25 dp circle pinned to the ball's top-end corner. It is recreated on every show of the
     * ball.
     */
    public AppCompatTextView floatBadge;
    public AnimationSet floatAnimationSet;
    /**
     * Future of the delayed animation start from scheduleFloatAnimation, cancelled by
     * stopFloatAnimation.
     */
    public ScheduledFuture animationTask;
    public BaseFloatView areaView;
    public ConstraintLayout timedPacketLayout;
    public BaseFloatView timedPacketView;
    public AppCompatTextView timedPacketCountText;
    public AnimationSet timedAnimationSet;
    /**
     * Shared by two phases: the wait until 600 seconds remain, created in initTimedPacketView, and
     * the label countdown, created in showTimedPacketView. hideTimedPacketView cancels whichever
     * of them was created last.
     */
    public CountTimeUtils countdownTimer;

    public static FloatViewController getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (FloatViewController.class) {
                if (instance == null) {
                    instance = new FloatViewController();
                }
            }
        }
        return instance;
    }

    /**
     * 切换悬浮窗
     *
     * @param isShow 是否显示
     */
    public final void toggleFloatView(boolean isShow) {
        Logger.debug("Toggle Float View isShow : " + isShow);
        Logger.debug(" Thread Name  " + Thread.currentThread().getName());
        // Showing needs a logged-in user; hiding works with or without one.
        if (isShow && FawSdkManager.getInstance().userAccount == null) {
            Logger.warn("当前用户信息为空");
            return;
        }
        // Each show builds a new layout, image and badge and assigns them to the fields, replacing
        // the earlier ones.
        if (isShow) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    DimensionsUtils.dp2px(50), DimensionsUtils.dp2px(50)
            );
            floatLayout = new ConstraintLayout(activity);
            floatLayout.setBackgroundColor(Color.TRANSPARENT);
            // The 50 dp size goes on the host view. floatLayout is handed over below with no
            // params of its own.
            floatView.setLayoutParams(params);

            // 悬浮窗图片
            ConstraintLayout.LayoutParams imageParams = new ConstraintLayout.LayoutParams(
                    DimensionsUtils.dp2px(50), DimensionsUtils.dp2px(50)
            );
            floatImage = new AppCompatImageView(activity);
            floatImage.setId(View.generateViewId());
            floatImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide loads the third red-bag image and falls back to the plain red-bag image if
            // that load fails.
            if (FawSdkManager.getInstance().userAccount.isShowRedPacketFloat()) {
                (com.bumptech.glide.Glide.with(activity)
                        .load(ResourceHelper.getDrawableId(activity, "faw_red_bag_float_view_3"))
                        .error(ResourceHelper.getDrawableId(activity, "faw_red_bag_float_view")))
                        .into(floatImage);
            } else {
                floatImage.setImageResource(ResourceHelper.getDrawableId(activity, "channel_float_view"));
            }
            // The image has no constraints, so ConstraintLayout places it at the top-left.
            floatLayout.addView(floatImage, imageParams);

            // 未读消息角标
            ConstraintLayout.LayoutParams badgeParams = new ConstraintLayout.LayoutParams(
                    DimensionsUtils.dp2px(25), DimensionsUtils.dp2px(25)
            );
            badgeParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            badgeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            floatBadge = new AppCompatTextView(activity);
            floatBadge.setId(View.generateViewId());
            floatBadge.setGravity(Gravity.CENTER);
            floatBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            floatBadge.setTextColor(Color.WHITE);
            floatBadge.setBackground(activity.getDrawable(ResourceHelper.getDrawableId(activity, "faw_bg_circle_rc_solid_ec4734")));
            floatLayout.addView(floatBadge, badgeParams);

            floatView.addViewToLayout(floatLayout);
            // The position reset to (0, 0) and the attach happen only while the view is detached,
            // so showing it again while visible keeps its current position.
            if (floatView != null && !floatView.isAttachedToWindow()) {
                floatView.updatePosition(0, 0);
                floatView.attachToWindow();
            }
        } else {
            // Hiding only detaches the window. The views built for the last show stay in the
            // fields.
            if (floatView != null && floatView.isAttachedToWindow()) {
                floatView.detachFromWindow();
            }
        }
    }

    /**
     * 切换区域悬浮窗
     */
    public final void toggleAreaView(boolean isShow) {
        Logger.debug("Toggle Area View isShow : " + isShow);
        if (isShow) {
            // The strip fills the area view. #80000000 is black at about half alpha.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            LinearLayout layout = new LinearLayout(activity);
            layout.setBackgroundColor(Color.parseColor("#80000000"));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setPadding(
                    DimensionsUtils.dp2px(10),
                    DimensionsUtils.dp2px(10),
                    DimensionsUtils.dp2px(10),
                    DimensionsUtils.dp2px(10)
            );
            layout.setLayoutParams(params);
            // The strip goes to areaView first, and the icon and text are then added to the same
            // LinearLayout.
            areaView.addViewToLayout(layout);

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    DimensionsUtils.dp2px(20),
                    DimensionsUtils.dp2px(20)
            );
            imageParams.gravity = Gravity.CENTER;
            AppCompatImageView imageView = new AppCompatImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(ResourceHelper.getDrawableId(activity, "spk_hide_floaty_eye"));
            layout.addView(imageView, imageParams);

            // The text is as tall as the strip, so its centre gravity lines it up with the 20 dp
            // icon. The 10 dp start margin keeps a gap between the two.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            textParams.gravity = Gravity.CENTER;
            textParams.setMarginStart(DimensionsUtils.dp2px(10));
            AppCompatTextView textView = new AppCompatTextView(activity);
            textView.setText("拖到此处隐藏");
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            textView.setGravity(Gravity.CENTER);
            layout.addView(textView, textParams);

            // As with the ball, the window is attached only when it is detached, but there is no
            // position reset here.
            if (areaView != null && !areaView.isAttachedToWindow()) {
                areaView.attachToWindow();
            }
        } else {
            if (areaView != null && areaView.isAttachedToWindow()) {
                areaView.detachFromWindow();
            }
        }
    }

    /**
     * 隐藏所有悬浮窗
     */
    public final void hideAllFloatViews() {
        // Every exception is swallowed. With a null userAccount, the ball, area and timed views
        // are still hidden. The call at the flag check then throws and ends the method silently.
        try {
            // 隐藏悬浮视图
            toggleFloatView(false);
            // 隐藏悬浮区域视图
            toggleAreaView(false);
            // 隐藏整点红包(福袋)悬浮视图
            hideTimedPacketView();
            // With the red-packet flag set, dismissRedPacketFloatingDialog posts the red-packet
            // dialog's dismissal; otherwise the normal floating dialog's (19) is posted. Both go to
            // the dialog manager's activity and are skipped when that activity is null.
            if (FawSdkManager.getInstance().userAccount.isShowRedPacketFloat()) {
                DialogManager.getInstance().dismissRedPacketFloatingDialog();
            } else {
                DialogManager dialogManager = DialogManager.getInstance();
                Activity dialogActivity = dialogManager.activity;
                if (dialogActivity != null) {
                    dialogActivity.runOnUiThread(new DialogManagerRunnable(dialogManager, 19));
                }
            }
        } catch (Exception ignored) {
            // This only refills the stack trace: nothing is logged or rethrown.
            ignored.fillInStackTrace();
        }
    }

    /**
     * 更新未读消息数量
     */
    public final void updateUnreadCount(int count, boolean show) {
        Logger.debug("Show Float View UnRead Message , isShow : " + show + " , Count : " + count);
        // Posted to the UI thread, so it can be called from any thread. count and show reach
        // UnreadCountRunnable unchanged.
        activity.runOnUiThread(new UnreadCountRunnable(this, count, show));
    }

    /**
     * 安排浮动动画
     *
     * @param controller 悬浮窗控制器
     * @param edge       边缘
     */
    public static void scheduleFloatAnimation(FloatViewController controller, BaseFloatView.Edge edge) {
        // 停止悬浮窗动画效果
        controller.stopFloatAnimation();
        // The earlier pending start is cancelled first, so repeated calls replace it rather than
        // stacking. FloatAnimationTask with code 3 then runs for the given edge after 5 seconds,
        // and its future goes to animationTask.
        Logger.debug("开始动画");
        // 5 秒后开始动画效果
        controller.animationTask = ThreadPoolManager.getInstance().scheduleTask(new FloatAnimationTask(3, controller, edge), 5L, TimeUnit.SECONDS);
    }

    /**
     * 停止悬浮窗动画效果
     */
    public final void stopFloatAnimation() {
        Logger.debug("停止动画");
        if (animationTask != null) {
            ThreadPoolManager.getInstance().cancelScheduledTask(this.animationTask);
        }
        // Posted every time, even when no task was pending, so every stop also runs
        // FloatViewRunnable code 1 on the UI thread.
        activity.runOnUiThread(new FloatViewRunnable(this, 1));
    }

    /**
     * 初始化整点红包(福袋)悬浮窗
     */
    public final void initTimedPacketView() {
        // 创建整点红包(福袋)悬浮窗之前，先隐藏整点红包(福袋)悬浮窗
        this.hideTimedPacketView();
        // 获取整点红包(福袋) 配置信息
        TimedPacketConfigModel config = FawSdkManager.getInstance().timedPacketConfig;
        Logger.debug("Init TimedPacket View Config : " + config);
        // 校验整点红包(福袋)配置信息
        if (config == null) {
            Logger.error("整点红包(福袋)配置为空");
            return;
        }
        // 整点红包(福袋)是否开启
        if (config.getStatus() == 0) {
            Logger.warn("整点红包(福袋) 没有开启");
            return;
        }
        // A new window is built on each call. It is fixed in place, never snaps to an edge, is not
        // clickable, measures 100 by 100 dp, and sits 100 dp down from the top-start corner.
        timedPacketView = new BaseFloatView("TimedPacket", activity, windowManager);
        timedPacketView.setMovable(false);
        timedPacketView.setAutoEdge(false);
        timedPacketView.setClickable(false);
        timedPacketView.setSize(DimensionsUtils.dp2px(100), DimensionsUtils.dp2px(100));
        timedPacketView.updatePosition(0, DimensionsUtils.dp2px(100));
        timedPacketView.updateGravity(Gravity.START | Gravity.TOP);
        // 计算剩余时间
        long time = Long.parseLong(config.getEndTime()) - Long.parseLong(config.getCurrentTime());
        Logger.debug("Toggle TimedPacket View Count Time : " + time);
        // Times are parsed as decimal seconds, and a non-numeric value throws out of this method
        // uncaught. Example: end 1000 and current 100 give 900, so the wait is 300 seconds (300000
        // ms) before the packet shows. A difference of 250 shows it now with 250 seconds left. A
        // difference of -5 shows it with 0.
        if (time > 600L) {
            // 剩余时间超过 600 秒时, 先倒计时到只剩 600 秒
            time -= 600L;
            // config is the shared object from FawSdkManager, so countTime there now holds the
            // wait rather than the label's time, as the final log shows.
            config.setCountTime(time);
            this.countdownTimer = new CountTimeUtils(time * 1000L, new CountdownListener(this, config, 0));
            this.countdownTimer.start();
        } else {
            // 剩余时间不为正数时置为 0
            if (time > 0L) {
                config.setCountTime(time);
            } else {
                config.setCountTime(0L);
            }
            // 显示整点红包(福袋)悬浮窗
            showTimedPacketView();
        }
        Logger.debug("Init TimedPacket View Config : " + FawSdkManager.getInstance().timedPacketConfig);
    }

    /**
     * 显示整点红包 ConstraintLayout
     */
    public final void showTimedPacketView() {
        // 获取整点红包(福袋)配置信息
        TimedPacketConfigModel config = FawSdkManager.getInstance().timedPacketConfig;
        // Needs timedPacketView from initTimedPacketView and a non-null config; neither is checked
        // here.
        Logger.debug("Show TimedPacket View Config : " + config);

        // 整点红包
        timedPacketLayout = new ConstraintLayout(activity);
        timedPacketLayout.setBackgroundColor(Color.TRANSPARENT);

        // 红包图片
        ConstraintLayout.LayoutParams imageParams = new ConstraintLayout.LayoutParams(
                DimensionsUtils.dp2px(50), DimensionsUtils.dp2px(50)
        );
        AppCompatImageView imageView = new AppCompatImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setId(View.generateViewId());
        imageView.setImageResource(ResourceHelper.getDrawableId(activity, "faw_lucky_packet"));
        timedPacketLayout.addView(imageView, imageParams);
        // The set is cloned after addView so that it includes the image. Applying it pins the
        // image to the parent's left and top.
        ConstraintSet imageSet = new ConstraintSet();
        imageSet.clone(timedPacketLayout);
        imageSet.connect(imageView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        imageSet.connect(imageView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        imageSet.applyTo(timedPacketLayout);

        // 剩余时间
        ConstraintLayout.LayoutParams countParams = new ConstraintLayout.LayoutParams(
                DimensionsUtils.dp2px(50), DimensionsUtils.dp2px(15)
        );
        timedPacketCountText = new AppCompatTextView(activity);
        timedPacketCountText.setId(View.generateViewId());
        timedPacketCountText.setTextColor(Color.WHITE);
        // With no unit given, setTextSize uses scaled pixels.
        timedPacketCountText.setTextSize(8f);
        timedPacketCountText.setGravity(Gravity.CENTER);
        // The label starts invisible; nothing in this method makes it visible.
        timedPacketCountText.setVisibility(View.INVISIBLE);
        timedPacketCountText.setBackgroundDrawable(activity.getDrawable(ResourceHelper.getDrawableId(activity, "faw_bg_rc_solid_9c000000_15")));
        // 创建计时器
        if (config.getCountTime() > 0L) {
            if (this.countdownTimer != null && this.countdownTimer.isStart()) {
                this.countdownTimer.cancel();
            }
            this.countdownTimer = new CountTimeUtils(config.getCountTime() * 1000L, new CountdownListener(this, config, 1));
        }
        timedPacketLayout.setOnClickListener(new ClickDispatcher(0, this));
        timedPacketLayout.addView(timedPacketCountText, countParams);
        ConstraintSet countSet = new ConstraintSet();
        countSet.clone(timedPacketLayout);
        // Tying both sides to the same-width image with equal 10 dp margins centres the label over
        // it, 5 dp above the image's bottom.
        countSet.connect(timedPacketCountText.getId(), ConstraintSet.LEFT, imageView.getId(), ConstraintSet.LEFT, DimensionsUtils.dp2px(10));
        countSet.connect(timedPacketCountText.getId(), ConstraintSet.RIGHT, imageView.getId(), ConstraintSet.RIGHT, DimensionsUtils.dp2px(10));
        countSet.connect(timedPacketCountText.getId(), ConstraintSet.BOTTOM, imageView.getId(), ConstraintSet.BOTTOM, DimensionsUtils.dp2px(5));
        countSet.applyTo(timedPacketLayout);

        // 添加控件到悬浮窗
        timedPacketView.addViewToLayout(timedPacketLayout);
        // 挂载悬浮窗
        timedPacketView.attachToWindow();
        // 判断是否已执行过动画
        boolean isShowedAnim = SharedPreferencesUtils.loadCacheData(activity, "Base5aw", "isShowTimedPacketFloatAnim", Boolean.FALSE);
        Logger.debug("Show TimedPacket View isShowedAnim : " + isShowedAnim);
        if (isShowedAnim) {
            Logger.debug("Show TimedPacket View isAttachedToWindow : " + timedPacketView.isAttachedToWindow());
            // 开始倒计时任务
            if (config.getCountTime() > 0L) {
                // Only this path starts the label countdown here. The animation path leaves the
                // timer created but not started in this method.
                this.countdownTimer.start();
            }
        } else {
            // 移动动画
            Animation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    -1.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f
            );
            translateAnimation.setDuration(1000L);
            // 缩放动画
            Animation scaleAnimation = new ScaleAnimation(
                    0f, 1.5f,
                    0f, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f
            );
            scaleAnimation.setDuration(2000L);
            // 创建动画集合
            timedAnimationSet = new AnimationSet(true);
            timedAnimationSet.addAnimation(translateAnimation);
            timedAnimationSet.addAnimation(scaleAnimation);
            Logger.debug("执行整点红包(福袋)动画集合");
            // 保持动画结果
            timedAnimationSet.setFillAfter(true);
            // 添加动画监听
            timedAnimationSet.setAnimationListener(new TimedPacketAnimationListener(this, config, 1));
            // 显示
            activity.runOnUiThread(new FloatViewRunnable(this, 0));
        }
    }

    /**
     * 隐藏整点红包 ConstraintLayout
     */
    public final void hideTimedPacketView() {
        // Failures while detaching are swallowed, so initTimedPacketView can always call this
        // first. A running countdown (the wait or the label's) stops with the view.
        try {
            Logger.debug("Hide TimedPacket View Config : " + FawSdkManager.getInstance().timedPacketConfig);
            if (countdownTimer != null && countdownTimer.isStart()) {
                countdownTimer.cancel();
            }
            // The detached view stays in timedPacketView until initTimedPacketView replaces it.
            if (timedPacketView != null && timedPacketView.isAttachedToWindow()) {
                timedPacketView.detachFromWindow();
            }
        } catch (Exception ignored) {
            ignored.fillInStackTrace();
        }
    }

}
