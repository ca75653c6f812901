/*
 * Runs the faw screens through FawApp, which supplies the activity, DialogManager and the click,
 * type, screen, await and awaitToast helpers. One test goes through DialogShowTask codes: every
 * opening code must replace its dialog with a new showing instance, and every closing code must
 * dismiss one. The other tests follow sign-in by phone code, by password, after a password reset
 * and by auto login. They then cover the floating ball and its menus, timed and red packets,
 * official welfare and account cancellation. FawRoutes supplies each phone's sent code and the
 * clock that heartbeats read.
 */
package com.faw.sdk.ui;

import static com.zennerel.channel.faw.FawApp.click;
import static com.zennerel.channel.faw.FawApp.toast;
import static com.zennerel.channel.faw.FawApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.project.AccountTaskRunnable;
import com.cynovia.project.ShellUtils;
import com.cynovia.project.DatabaseHelper;
import com.cynovia.project.DialogManager;
import com.cynovia.project.DialogShowTask;
import com.cynovia.project.FawSdkManager;
import com.cynovia.project.FloatViewController;
import com.faw.sdk.models.extraData.FawUserExtraData;
import com.faw.sdk.models.packet.timed.TimedPacketConfigModel;
import com.faw.sdk.ui.account.login.AccountLoginDialog;
import com.faw.sdk.ui.account.login.auto.AutoLoginDialog;
import com.faw.sdk.ui.account.official.OfficialDialog;
import com.faw.sdk.ui.coupon.CouponApplyDialog;
import com.faw.sdk.ui.floating.normal.web.FloatingWebDialog;
import com.faw.sdk.ui.floating.redPacket.RedPacketFloatingDialog;
import com.faw.sdk.ui.floating.redPacket.frame.packet.root.PacketRootFrame;
import com.faw.sdk.ui.gift.list.GiftListDialog;
import com.faw.sdk.ui.packet.timed.detail.TimedPacketDetailDialog;
import com.faw.sdk.ui.pass.forget.ForgetPassDialog;
import com.faw.sdk.ui.packet.timed.root.TimedPacketDialog;
import com.faw.sdk.ui.pay.PayDialog;
import com.faw.sdk.ui.phone.binding.PhoneBindingDialog;
import com.faw.sdk.ui.phone.login.PhoneLoginDialog;
import com.faw.sdk.ui.phone.login.sms.SmsCodeDialog;
import com.faw.sdk.ui.services.vip.VipAuthDialog;
import com.google.gson.Gson;
import com.sdk.common.utils.SharedPreferencesUtils;
import com.sdk.pay.models.OrderInfo;
import com.stub.server.FawRoutes;
import com.zennerel.channel.faw.FawApp;
import com.zennerel.sdk.MergeSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;

/**
 * The faw screens of the faw build as it starts, with the backend stand-in: sign-in, floating ball,
 * its menus' screens, packets.
 */
@RunWith(RobolectricTestRunner.class)
public class FawScreensTest {

    /**
     * A new FawApp is built before each test and stopped after it; activity and dm are read from
     * it once in start.
     */
    FawApp app;
    Activity activity;
    DialogManager dm;

    @Before
    public void start() throws Exception {
        app = new FawApp();
        activity = app.activity;
        dm = app.dm;
    }

    @After
    public void stop() {
        app.stop();
    }

    Dialog field(String name) throws Exception {
        // getField sees only public fields, so the name must match a public DialogManager field
        // exactly, or NoSuchFieldException fails the test.
        return (Dialog) DialogManager.class.getField(name).get(dm);
    }

    void run(int code) {
        // The task runs directly on the test thread, and idling the main looper then runs whatever
        // it posted.
        new DialogShowTask(dm, code).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachCodeOpensReplacingOrDismisses() throws Exception {
        // Each code here then runs for a signed-in account on the game page.
        login();
        // 23 autoLoginDialog needs a stored account (autoLoginAsTheLastAccount...)
        String[] opening = {"0 accountLogoutTipDialog", "1 packetLoginNotRechargeDialog", "2 contactUsDialog", "3 shareGameDialog",
                "4 aliPayBindingTipDialog", "7 aliPayBindingDialog", "8 treatyTipDialog", "9 normalFloatingDialog",
                "10 phoneSdkAuthDialog", "11 forgetPassDialog", "12 weChatCheckDialog", "13 anchorBindingTipDialog",
                "17 packetLoginNotQualifiedDialog", "18 realNameConfirmDialog", "20 accountLoginDialog", "21 redPacketFloatingDialog",
                "22 switchAccountDialog", "24 giftListDialog", "26 accountLogoutDialog", "27 vipAuthDialog",
                "28 officialDialog"};
        for (String entry : opening) {
            // For example, "9 normalFloatingDialog" gives code 9 and the field
            // normalFloatingDialog.
            int code = Integer.parseInt(entry.split(" ")[0]);
            String name = entry.split(" ")[1];
            run(code);
            Dialog first = field(name);
            // Running the same code a second time must leave a new dialog in the field that is
            // showing, with the first one dismissed, so opening replaces rather than reuses.
            run(code);
            assertTrue(name, field(name).isShowing());
            assertNotSame(name, first, field(name));
            assertFalse(name, first.isShowing());
        }
        // Gives code 6 a loading dialog to close.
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
                // floatingWebDialog is opened through showTip just before its own code, since no
                // earlier step here leaves it showing.
                dm.showTip("news");
            }
            // Checking that the dialog shows before the code runs makes the assertFalse after it
            // prove that the code did the dismissing.
            assertTrue(name, field(name).isShowing());
            run(Integer.parseInt(entry.split(" ")[0]));
            assertFalse(name, field(name).isShowing());
        }
        // a dismissed dialog leaves the list
        for (Object dialog : dm.dialogs) {
            assertTrue(String.valueOf(dialog), ((Dialog) dialog).isShowing());
        }
    }

    @Test
    public void phoneLoginWithTheCodeSentToThePhone() {
        PhoneLoginDialog login = dm.phoneLoginDialog;
        // The phone login dialog is already open at start without any code being run, without the
        // back-to-auth option and without a phoneSdkAuthDialog.
        assertFalse(login.showBackToPhoneAuth);
        assertNull(dm.phoneSdkAuthDialog);
        // the treaties first
        click(login, "获取验证码");
        // The first request for a code, made before the treaty is accepted, opens treatyTipDialog;
        // agreeing sets the treaty check that the next line asserts.
        click(app.screen(() -> dm.treatyTipDialog), "同意");
        assertTrue(login.userTreaty.isChecked);
        click(login, "获取验证码");
        // With the treaty accepted but no phone number typed, the request stops at this toast and
        // no code dialog opens.
        assertEquals("请输入手机号", toast());
        type(login, "手机号", "13900000002");
        click(login, "获取验证码");
        SmsCodeDialog sms = app.screen(() -> dm.smsCodeDialog);
        // The code dialog carries the phone number typed on the login dialog.
        assertEquals("13900000002", sms.phone);
        // one code a minute
        click(login, "获取验证码");
        // Only the end of the toast is fixed; the number of seconds before it depends on timing.
        assertTrue(toast(), toast().endsWith("秒后可重新获取验证码"));
        // Appending a digit to the code FawRoutes sent makes a code that cannot match, so login is
        // refused with the toast.
        type(sms, "验证码", FawRoutes.sentCode("13900000002") + "0");
        click(sms, "登录");
        app.awaitToast("验证码错误");
        type(sms, "验证码", FawRoutes.sentCode("13900000002"));
        click(sms, "登录");

        // a phone account has its phone bound: the real-name step is next
        app.screen(() -> dm.realNameDialog);
        // Both the phone login and code dialogs are closed once the right code is accepted.
        assertFalse(login.isShowing() || sms.isShowing());
        assertEquals("13900000002", FawSdkManager.getInstance().userAccount.getUserName());
        // An account created by phone login is stored with an empty password.
        assertEquals("", DatabaseHelper.getInstance().queryUserAccount("13900000002").getPassword());
    }

    @Test
    public void accountLoginWithTheRightPasswordOnly() {
        click(dm.phoneLoginDialog, "账号密码登录");
        AccountLoginDialog login = app.screen(() -> dm.accountLoginDialog);
        type(login, "账号", "acct1");
        click(login, "登录");
        // Login with an account name but no password stops at this toast.
        assertEquals("请输入密码", toast());
        type(login, "密码", "pw1");
        click(login, "登录");
        // a new account: registered, the phone binding is next
        PhoneBindingDialog binding = app.screen(() -> dm.phoneBindingDialog);
        binding.dismiss();

        // Code 20 reopens the account login dialog after the binding step was dismissed.
        ShellUtils.postDialogAction(dm, 20, activity);
        AccountLoginDialog again = app.screen(() -> dm.accountLoginDialog);
        type(again, "账号", "acct1");
        type(again, "密码", "pw2");
        click(again, "登录");
        app.awaitToast("账号或密码错误");
        // A wrong password leaves the same binding dialog object in place, so no further step was
        // started.
        assertSame(binding, dm.phoneBindingDialog);
        type(again, "密码", "pw1");
        click(again, "登录");
        // The right password opens a new phone binding dialog, because this account still has no
        // phone bound.
        app.await(() -> dm.phoneBindingDialog != binding && FawApp.showing(dm.phoneBindingDialog));
        assertFalse(again.isShowing());
    }

    @Test
    public void forgottenPasswordResetWithTheBoundPhonesCode() {
        click(dm.phoneLoginDialog, "账号密码登录");
        AccountLoginDialog login = app.screen(() -> dm.accountLoginDialog);
        type(login, "账号", "forgot1");
        type(login, "密码", "pw1");
        click(login, "登录");
        // This account binds its phone with the sent code, which makes the real-name step next;
        // that phone is what the reset below uses.
        PhoneBindingDialog binding = app.screen(() -> dm.phoneBindingDialog);
        type(binding, "手机号", "13900000011");
        click(binding, "获取验证码");
        app.awaitToast("验证码已发送");
        type(binding, "验证码", FawRoutes.sentCode("13900000011"));
        click(binding, "绑定");
        Dialog realName = app.screen(() -> dm.realNameDialog);
        realName.dismiss();

        ShellUtils.postDialogAction(dm, 20, activity);
        click(app.screen(() -> dm.accountLoginDialog), "忘记密码");
        ForgetPassDialog forget = app.screen(() -> dm.forgetPassDialog);
        type(forget, "手机号", "13900000011");
        // Clearing toasts stops awaitToast from matching the same text left over from the binding
        // step.
        ShadowToast.reset();
        click(forget, "获取验证码");
        app.awaitToast("验证码已发送");
        click(forget, "获取验证码");
        assertTrue(toast(), toast().endsWith("秒后可重新获取验证码"));
        type(forget, "验证码", FawRoutes.sentCode("13900000011"));
        click(forget, "确认");
        // Confirming with a valid code but no new password stops at this toast.
        assertEquals("请输入新密码", toast());
        type(forget, "新密码", "pw2");
        click(forget, "确认");
        AccountLoginDialog again = app.screen(() -> dm.accountLoginDialog);
        assertFalse(forget.isShowing());
        type(again, "账号", "forgot1");
        type(again, "密码", "pw1");
        click(again, "登录");
        app.awaitToast("账号或密码错误");
        type(again, "密码", "pw2");
        click(again, "登录");
        // The new password signs in, and a new real-name dialog opens because the account still
        // has no real name.
        app.await(() -> dm.realNameDialog != realName && FawApp.showing(dm.realNameDialog));
    }

    @Test
    public void autoLoginAsTheLastAccountSkipsTheStepsDoneBefore() {
        // signUp with ADULT_ID completes binding and real-name, so their dialog objects are
        // recorded to show later that they are not rebuilt.
        app.signUp("auto1", FawApp.ADULT_ID);
        app.awaitPage("GamePage");
        Dialog binding = dm.phoneBindingDialog;
        Dialog realName = dm.realNameDialog;
        MergeSdk.getInstance().showLogout();
        app.awaitPage("LoginPage");

        // the login page signs in again: as the last account, after a short wait
        AutoLoginDialog auto = app.screen(() -> dm.autoLoginDialog);
        assertEquals("auto1", auto.account.getUserName());
        // Advancing the main looper by DELAY_MS lets the auto login dialog sign in.
        ShadowLooper.idleMainLooper(AutoLoginDialog.DELAY_MS, TimeUnit.MILLISECONDS);
        app.awaitPage("GamePage");
        assertFalse(auto.isShowing());
        assertSame(binding, dm.phoneBindingDialog);
        // The same binding and real-name dialogs remain, so neither step was opened again for this
        // account.
        assertSame(realName, dm.realNameDialog);
    }

    void login() {
        // The nanoTime suffix gives each call a new account name, so every login registers a fresh
        // account.
        app.signUp("u" + System.nanoTime(), FawApp.ADULT_ID);
        app.awaitPage("GamePage");
    }

    @Test
    public void floatingBallAfterLoginHiddenOnPauseWithBadgeAndMenus() {
        login();
        FloatViewController ball = FloatViewController.getInstance();
        assertTrue(ball.floatView.isAttachedToWindow());
        // The badge shows the count 3 and becomes visible once the posted update has run.
        ball.updateUnreadCount(3, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", ball.floatBadge.getText().toString());
        assertEquals(View.VISIBLE, ball.floatBadge.getVisibility());
        // Pausing the activity detaches the ball and resuming reattaches it.
        app.controller.pause();
        assertFalse(ball.floatView.isAttachedToWindow());
        app.controller.resume();
        assertTrue(ball.floatView.isAttachedToWindow());

        // Clicking the ball opens the normal menu and detaches the ball while the menu shows.
        ball.floatView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dm.normalFloatingDialog.isShowing());
        assertFalse(ball.floatView.isAttachedToWindow());
        click(dm.normalFloatingDialog, "官方福利");
        assertTrue(dm.officialDialog.isShowing());
        // This menu entry closes both the menu and the official dialog and loads the user page in
        // floatingWebDialog.
        click(dm.normalFloatingDialog, "用户中心");
        assertFalse(dm.normalFloatingDialog.isShowing() || dm.officialDialog.isShowing());
        assertEquals("https://faw.test:8443/user", shadowOf(dm.floatingWebDialog.webView).getLastLoadedUrl());
        // the ball is back once no dialog is left
        dm.floatingWebDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ball.floatView.isAttachedToWindow());
        // hiding needs no signed-in user
        FawSdkManager.getInstance().userAccount = null;
        app.controller.pause();
        assertFalse(ball.floatView.isAttachedToWindow());
    }

    @Test
    public void treatyFromTheBallMenuLoadsItsPage() {
        login();
        click(app.ballMenu(), "用户协议");
        FloatingWebDialog treaty = app.screen(() -> dm.floatingWebDialog);
        assertEquals("用户协议", treaty.title);
        assertEquals("https://faw.test:8443/treaty/USER_TREATY", shadowOf(treaty.webView).getLastLoadedUrl());
    }

    void touch(View view, int action, float y) {
        // Each event has x 10 and the given y, and the looper is idled so that anything the touch
        // posted has run.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ballDroppedOnStripHidesUntilShake() {
        login();
        FloatViewController ball = FloatViewController.getInstance();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Registers an accelerometer so that the ball's shake detection has a sensor to listen to.
        shadowOf(sensors).addSensor(accelerometer);
        touch(ball.floatView, MotionEvent.ACTION_DOWN, 10);
        // Dragging to y 200 shows the drop strip (areaView); moving to and releasing at y 440
        // drops the ball there, detaching both and showing the hide tip.
        touch(ball.floatView, MotionEvent.ACTION_MOVE, 200);
        assertTrue(ball.areaView.isAttachedToWindow());
        touch(ball.floatView, MotionEvent.ACTION_MOVE, 440);
        touch(ball.floatView, MotionEvent.ACTION_UP, 440);
        assertFalse(ball.areaView.isAttachedToWindow() || ball.floatView.isAttachedToWindow());
        assertTrue(dm.floatingHideTipDialog.isShowing());

        // A reading of 0, 0, 9 does not bring the ball back, while 30, 30, 9 does once the looper
        // has run.
        shadowOf(sensors).sendSensorEventToListeners(new SensorEvent(accelerometer, 0, 0L, new float[]{0f, 0f, 9f}));
        assertFalse(ball.floatView.isAttachedToWindow());
        shadowOf(sensors).sendSensorEventToListeners(new SensorEvent(accelerometer, 0, 0L, new float[]{30f, 30f, 9f}));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ball.floatView.isAttachedToWindow());
    }

    static void heartbeatAt(int minute) throws Exception {
        ZoneId zone = ZoneId.of("UTC");
        // Fixes the clock FawRoutes reads at 10 o'clock plus the given minute in UTC, so the
        // heartbeat sees a known time before the hour.
        FawRoutes.clock = Clock.fixed(LocalDateTime.of(2026, 1, 1, 10, minute).atZone(zone).toInstant(), zone);
        // Runs the task directly on the test thread, in place of a timed heartbeat.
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
        // At minute 50, ten minutes before the hour, the heartbeat brings a packet config and the
        // packet view attaches.
        heartbeatAt(50);
        app.await(() -> sdk.timedPacketConfig != null);
        assertTrue(ball.timedPacketView.isAttachedToWindow());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After 1 s of looper time, the ten-minute countdown reads 09:59.
        assertEquals("09:59", ball.timedPacketCountText.getText().toString());
        // opened: the detail screen counts on; closed, the packet view is back
        ball.timedPacketLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dm.timedPacketDetailDialog.isShowing());
        assertFalse(ball.timedPacketView.isAttachedToWindow());
        dm.timedPacketDetailDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ball.timedPacketView.isAttachedToWindow());

        // At minute 40 the heartbeat clears the config and detaches the packet view.
        heartbeatAt(40);
        app.await(() -> sdk.timedPacketConfig == null);
        assertFalse(ball.timedPacketView.isAttachedToWindow());

        // 14 minutes before the hour it waits for the last 10; closed meanwhile, it never shows
        heartbeatAt(46);
        app.await(() -> sdk.timedPacketConfig != null);
        assertFalse(ball.timedPacketView.isAttachedToWindow());
        heartbeatAt(40);
        app.await(() -> sdk.timedPacketConfig == null);
        // Idling 300 s runs any delayed task that could have shown the view; it must stay
        // detached.
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        assertFalse(ball.timedPacketView.isAttachedToWindow());
    }

    @Test
    public void officialWelfareReloadsItsActivitiesAndOpensCouponGiftsAndVip() {
        login();
        click(app.ballMenu(), "官方福利");
        OfficialDialog official = app.screen(() -> dm.officialDialog);
        // the activities loaded after login, shown again when reloaded
        assertEquals(3, official.activitiesLayout.getChildCount());
        View first = official.activitiesLayout.getChildAt(0);
        click(official, "刷新");
        app.await(() -> official.activitiesLayout.getChildAt(0) != first);

        click(official, "领取优惠券");
        CouponApplyDialog coupon = app.screen(() -> dm.couponApplyDialog);
        // The message names a coupon C followed by digits and the u-prefixed account created by
        // login.
        assertTrue(coupon.message, coupon.message.matches("优惠券 C\\d+ 已发放至账号 u\\d+"));
        click(official, "领取优惠券");
        // A second claim on the same day is refused with this toast.
        app.awaitToast("今日优惠券已领取");

        click(official, "礼包");
        GiftListDialog gifts = app.screen(() -> dm.giftListDialog);
        // The first page shows 3 gifts and loading more brings the total to 5, after which the
        // footer is hidden.
        app.await(() -> gifts.giftsLayout.getChildCount() == 3);
        click(gifts, "加载更多");
        app.await(() -> gifts.giftsLayout.getChildCount() == 5);
        assertEquals(View.GONE, gifts.footer.itemView.getVisibility());

        click(official, "VIP服务");
        VipAuthDialog vip = app.screen(() -> dm.vipAuthDialog);
        // A fresh account has VIP level 0 and no spend, so the text shows the full 6.00 to the
        // next level.
        assertEquals("VIP0 , 已充值 ¥0.00 , 距下一级 ¥6.00", vip.vipText.getText().toString());
        click(vip, "VIP客服");
        // The click is confirmed by its report log line, and an alert dialog is left showing.
        app.await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("VIP按钮点击上报成功")));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** The ball's menu of a red packet account. */
    RedPacketFloatingDialog redPacketMenu() {
        // Logs in a new account first, then code 21 opens the red packet menu.
        login();
        ShellUtils.postDialogAction(dm, 21, activity);
        return app.screen(() -> dm.redPacketFloatingDialog);
    }

    void openPacket(RecyclerView list, int position, String toast) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.awaitToast(toast);
    }

    @Test
    public void redPacketsOpenAndExchangeFromTheirSumAndTheTimedPacketShowsItsProgress() {
        RedPacketFloatingDialog menu = redPacketMenu();
        // The packet frame is the content's child at index 3, and its list is the frame's child at
        // index 1; these tests depend on that layout order.
        PacketRootFrame frame = (PacketRootFrame) menu.content.getChildAt(3);
        // Waits until the three packets have loaded and the loading view is gone, so that the list
        // rows exist.
        app.await(() -> frame.packets.size() == 3 && frame.loadingView.getVisibility() == View.GONE);
        RecyclerView list = (RecyclerView) frame.getChildAt(1);
        openPacket(list, 0, "打开获得了1.00元");
        TextView row = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        // An opened row reads as a marker, the packet id and its amount.
        assertEquals("○ 红包 " + frame.packets.get(0).getId() + "  1.00元", row.getText().toString());
        click(menu, "兑换");
        // 1.00 is below the 5 needed, so exchange shows the not-reached dialog with both figures.
        assertEquals("满5元可兑换 , 当前1.00元", app.screen(() -> dm.packetExchangeNotReachTargetDialog).message);
        // an opened packet keeps its place
        openPacket(list, 1, "打开获得了2.00元");
        // Status 1 marks the second packet as opened while it stays at position 1.
        assertEquals(1, frame.packets.get(1).getStatus());
        openPacket(list, 2, "打开获得了3.00元");
        click(menu, "兑换");
        // 1.00 + 2.00 + 3.00 = 6.00 reaches the 5 needed, so the whole sum is exchanged.
        assertEquals("成功兑换6.00元", app.screen(() -> dm.packetExchangeDialog).message);

        click(menu, "整点红包");
        TimedPacketDialog timed = app.screen(() -> dm.timedPacketDialog);
        app.await(() -> timed.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, timed.loadingView.getVisibility());
        // Either a countdown to the hour or full progress, depending on the time the test runs.
        assertTrue(timed.progressText.getText().toString().startsWith("距整点红包开启还有") || timed.progressBar.getProgress() == 100);
    }

    @Test
    public void accountCancelledFromTheMenuStopsItsNextLoginAtTheTip() {
        // Cancelling from the menu and confirming it sends the game back to the login page.
        click(redPacketMenu(), "注销账号");
        click(app.screen(() -> dm.accountLogoutDialog), "确认注销");
        app.awaitPage("LoginPage");
        // the login page signs in again as the last account, which is being cancelled
        app.screen(() -> dm.autoLoginDialog);
        ShadowLooper.idleMainLooper(AutoLoginDialog.DELAY_MS, TimeUnit.MILLISECONDS);
        app.screen(() -> dm.accountLogoutTipDialog);
        // The tip stops auto login, so the page stays at LoginPage.
        assertEquals("LoginPage", app.page());
    }
}
