package com.faw.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cynovia.project.AccountTaskRunnable;
import com.cynovia.project.DatabaseHelper;
import com.cynovia.project.DialogManager;
import com.cynovia.project.DialogShowTask;
import com.cynovia.project.FawSdkManager;
import com.cynovia.project.FloatViewController;
import com.cynovia.project.ShakeDetector;
import com.faw.sdk.models.extraData.FawUserExtraData;
import com.faw.sdk.models.packet.timed.TimedPacketConfigModel;
import com.faw.sdk.ui.pay.PayDialog;
import com.google.gson.Gson;
import com.faw.sdk.ui.packet.timed.detail.TimedPacketDetailDialog;
import com.faw.sdk.ui.phone.login.PhoneLoginDialog;
import com.sdk.common.utils.SharedPreferencesUtils;
import com.sdk.pay.models.OrderInfo;
import com.stub.server.BackendServer;
import com.stub.server.FawRoutes;
import com.zennerel.channel.faw.FawUser;
import com.zennerel.sdk.manager.MergeManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The faw screens, with the faw layer started on an activity (FawUser) and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FawScreensTest {

    ActivityController<Activity> controller;
    Activity activity;
    DialogManager dm;

    @Before
    public void start() throws Exception {
        BackendServer.start();
        DialogManager.instance = null;
        FloatViewController.instance = null;
        FawSdkManager.instance = null;
        DatabaseHelper.instance = null;
        ShakeDetector.instance = null;
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        MergeManager.getInstance().gameActivity = activity;
        FawUser.getInstance().mActivity = activity;
        FawUser.getInstance().initChannelSdk(new JSONObject().put("gameId", "1001").put("gameName", "game"));
        dm = DialogManager.getInstance();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    Dialog field(String name) throws Exception {
        return (Dialog) DialogManager.class.getField(name).get(dm);
    }

    void run(int code) {
        new DialogShowTask(dm, code).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachCodeOpensReplacingOrDismisses() throws Exception {
        String[] opening = {"0 accountLogoutTipDialog", "1 packetLoginNotRechargeDialog", "2 contactUsDialog", "3 shareGameDialog",
                "4 aliPayBindingTipDialog", "7 aliPayBindingDialog", "8 treatyTipDialog", "9 normalFloatingDialog",
                "10 phoneSdkAuthDialog", "11 forgetPassDialog", "12 weChatCheckDialog", "13 anchorBindingTipDialog",
                "17 packetLoginNotQualifiedDialog", "18 realNameConfirmDialog", "20 accountLoginDialog", "21 redPacketFloatingDialog",
                "22 switchAccountDialog", "23 autoLoginDialog", "24 giftListDialog", "26 accountLogoutDialog", "27 vipAuthDialog",
                "28 officialDialog"};
        for (String entry : opening) {
            int code = Integer.parseInt(entry.split(" ")[0]);
            String name = entry.split(" ")[1];
            run(code);
            Dialog first = field(name);
            run(code);
            assertTrue(name, field(name).isShowing());
            assertNotSame(name, first, field(name));
            assertFalse(name, first.isShowing());
        }
        dm.showLoading("加载中");
        // status 0: closing the detail screen brings no timed packet view back (code 5)
        FawSdkManager.getInstance().timedPacketConfig = new Gson().fromJson("{id:p1,status:0}", TimedPacketConfigModel.class);
        (dm.timedPacketDetailDialog = new TimedPacketDetailDialog(activity, "p1")).show();
        (dm.payDialog = new PayDialog(activity, new OrderInfo(), "{}")).show();
        String[] dismissing = {"6 loadingDialog", "14 redPacketFloatingDialog", "16 accountLogoutDialog",
                "19 normalFloatingDialog", "25 timedPacketDetailDialog", "29 payDialog", "15 floatingWebDialog"};
        for (String entry : dismissing) {
            String name = entry.split(" ")[1];
            if (name.equals("floatingWebDialog")) {
                dm.showTip("news");
            }
            assertTrue(name, field(name).isShowing());
            run(Integer.parseInt(entry.split(" ")[0]));
            assertFalse(name, field(name).isShowing());
        }
        // a dismissed dialog leaves the list
        for (Object dialog : dm.dialogs) {
            assertTrue(String.valueOf(dialog), ((Dialog) dialog).isShowing());
        }
    }

    void login() {
        SharedPreferencesUtils.saveCacheData(activity, "Base5aw", "isAlreadyShowRealName-u1", true);
        String uid = String.valueOf(10000000L + ("u1".hashCode() & 0x7fffffffL) % 90000000L);
        FawSdkManager.getInstance().handleLogin("{uid:'" + uid + "',userName:u1,sid:s1,realName:true,bindMobile:true}", "pw");
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(FawDialog dialog, String text) {
        for (int i = 0; i < dialog.content.getChildCount(); i++) {
            View view = dialog.content.getChildAt(i);
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail(text);
    }

    @Test
    public void phoneLoginWhenOneClickSignInIsUnavailable() {
        FawUser.resumeLogin();
        PhoneLoginDialog login = dm.phoneLoginDialog;
        assertTrue(login.isShowing());
        assertFalse(login.showBackToPhoneAuth);
        assertEquals(null, dm.phoneSdkAuthDialog);
        login.userTreaty.view.performClick();
        assertTrue(login.userTreaty.isChecked);
    }

    @Test
    public void floatingBallAfterLoginHiddenOnPauseWithBadgeAndMenus() {
        login();
        FloatViewController ball = FloatViewController.getInstance();
        assertTrue(ball.floatView.isAttachedToWindow());
        ball.updateUnreadCount(3, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", ball.floatBadge.getText().toString());
        assertEquals(View.VISIBLE, ball.floatBadge.getVisibility());
        controller.pause();
        assertFalse(ball.floatView.isAttachedToWindow());
        controller.resume();
        assertTrue(ball.floatView.isAttachedToWindow());

        ball.floatView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dm.normalFloatingDialog.isShowing());
        assertFalse(ball.floatView.isAttachedToWindow());
        click(dm.normalFloatingDialog, "官方福利");
        assertTrue(dm.officialDialog.isShowing());
        click(dm.normalFloatingDialog, "用户中心");
        assertFalse(dm.normalFloatingDialog.isShowing() || dm.officialDialog.isShowing());
        assertEquals("https://faw.test:8443/user", shadowOf(dm.floatingWebDialog.webView).getLastLoadedUrl());
        // the ball is back once no dialog is left
        dm.floatingWebDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ball.floatView.isAttachedToWindow());
    }

    void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ballDroppedOnStripHidesUntilShake() {
        login();
        FloatViewController ball = FloatViewController.getInstance();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        touch(ball.floatView, MotionEvent.ACTION_DOWN, 10);
        touch(ball.floatView, MotionEvent.ACTION_MOVE, 200);
        assertTrue(ball.areaView.isAttachedToWindow());
        touch(ball.floatView, MotionEvent.ACTION_MOVE, 440);
        touch(ball.floatView, MotionEvent.ACTION_UP, 440);
        assertFalse(ball.areaView.isAttachedToWindow() || ball.floatView.isAttachedToWindow());
        assertTrue(dm.floatingHideTipDialog.isShowing());

        shadowOf(sensors).sendSensorEventToListeners(new SensorEvent(accelerometer, 0, 0L, new float[]{0f, 0f, 9f}));
        assertFalse(ball.floatView.isAttachedToWindow());
        shadowOf(sensors).sendSensorEventToListeners(new SensorEvent(accelerometer, 0, 0L, new float[]{30f, 30f, 9f}));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ball.floatView.isAttachedToWindow());
    }

    static void heartbeatAt(int minute) throws Exception {
        ZoneId zone = ZoneId.of("UTC");
        FawRoutes.clock = Clock.fixed(LocalDateTime.of(2026, 1, 1, 10, minute).atZone(zone).toInstant(), zone);
        new AccountTaskRunnable(FawSdkManager.getInstance(), 6).run();
    }

    @Test
    public void timedPacketFromHeartbeatRewardCountsDownAndStatusZeroHidesIt() throws Exception {
        login();
        SharedPreferencesUtils.saveCacheData(activity, "Base5aw", "isShowTimedPacketFloatAnim", true);
        FawSdkManager sdk = FawSdkManager.getInstance();
        sdk.userExtraData = new FawUserExtraData();
        sdk.userExtraData.setServerId("s1");
        FloatViewController ball = FloatViewController.getInstance();
        try {
            heartbeatAt(50);
            await(() -> sdk.timedPacketConfig != null);
            assertTrue(ball.timedPacketView.isAttachedToWindow());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("09:59", ball.timedPacketCountText.getText().toString());
            // opened: the detail screen counts on; closed, the packet view is back
            ball.timedPacketLayout.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dm.timedPacketDetailDialog.isShowing());
            assertFalse(ball.timedPacketView.isAttachedToWindow());
            dm.timedPacketDetailDialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ball.timedPacketView.isAttachedToWindow());

            heartbeatAt(40);
            await(() -> sdk.timedPacketConfig == null);
            assertFalse(ball.timedPacketView.isAttachedToWindow());
        } finally {
            FawRoutes.clock = Clock.systemDefaultZone();
        }
    }

    @Test
    public void payDialogFromPayStateClosedByPayResult() throws Exception {
        login();
        FawSdkManager sdk = FawSdkManager.getInstance();
        OrderInfo order = new Gson().fromJson("{orderId:o1,cpOrderId:c1,price:'6',insideRecharge:true}", OrderInfo.class);
        sdk.pay(order);
        await(() -> dm.payDialog != null);
        assertTrue(dm.payDialog.isShowing());
        assertFalse(dm.loadingDialog.isShowing());
        click(dm.payDialog, "支付方式 : alipay");
        sdk.onPayResult(order);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dm.payDialog.isShowing());
    }
}
