/*
 * Drives the faw channel end to end under Robolectric, through login dialogs, the game WebView's
 * JavaScript bridge and the FawSdkManager, MergeSdk and CustomerServiceManager singletons. Each
 * test builds a fresh FawApp and subscribes this instance to MessageManager, so every ChannelEvent
 * posted while it runs lands in the events list. Checks read toasts, the current page and
 * singleton state, waiting through FawApp's await helpers because answers can arrive after the
 * call returns. Teardown unsubscribes before stopping the app, so nothing posted during the stop
 * is recorded.
 */
package com.zennerel.channel.faw;

import static com.zennerel.channel.faw.FawApp.ADULT_ID;
import static com.zennerel.channel.faw.FawApp.click;
import static com.zennerel.channel.faw.FawApp.toast;
import static com.zennerel.channel.faw.FawApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynovia.base.web.scripts.GameJavaScriptBridge;
import com.cynovia.project.ShellUtils;
import com.cynovia.project.CustomerServiceManager;
import com.cynovia.project.DatabaseHelper;
import com.cynovia.project.FawSdkManager;
import com.cynovia.project.RequestClient;
import com.cynovia.project.SwitchRunnable;
import com.faw.sdk.models.event.ChannelCode;
import com.faw.sdk.models.event.ChannelEvent;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.pay.PayDialog;
import com.faw.sdk.ui.services.vip.VipAuthDialog;
import com.google.gson.Gson;
import com.pillow.eventbus.Subscribe;
import com.pillow.ui.message.MessageManager;
import com.qiyukf.unicorn.api.Unicorn;
import com.sdk.pay.models.OrderInfo;
import com.stub.server.FawRoutes;
import com.zennerel.sdk.MergeSdk;
import com.zennerel.sdk.manager.MergeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The faw channel of the faw build through the merge layer and the game: sign-in steps, pay,
 * logout and exit, VIP info and activities, the real-name heartbeat, the customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class FawChannelTest {
    /**
     * Filled only by onMessageEvent; the VIP test waits for its size to be exactly two after
     * sign-up.
     */
    private final List<ChannelEvent> events = new ArrayList<>();
    private FawApp app;
    private FawSdkManager manager;

    @Before
    public void start() throws Exception {
        app = new FawApp();
        // A singleton, so the account and config it holds are the same object every test reads.
        manager = FawSdkManager.getInstance();
        // Must pair with the unregister in stop, or this discarded test instance would keep
        // receiving the next test's events.
        MessageManager.getInstance().register(this);
    }

    @After
    public void stop() {
        MessageManager.getInstance().unregister(this);
        app.stop();
    }

    @Subscribe
    public void onMessageEvent(ChannelEvent event) {
        // MessageManager routes posts here by the parameter type, so only ChannelEvent instances
        // are collected.
        events.add(event);
    }

    @Test
    public void bindingThenRealNameEndInTheMergeLoginAndTheGamePage() {
        // binder1 has no bound mobile, so the password login is followed by the binding dialog
        // instead of the game.
        click(app.dm.phoneLoginDialog, "账号密码登录");
        FawDialog login = app.screen(() -> app.dm.accountLoginDialog);
        type(login, "账号", "binder1");
        type(login, "密码", "pw");
        click(login, "登录");

        FawDialog binding = app.screen(() -> app.dm.phoneBindingDialog);
        click(binding, "绑定");
        // An empty phone number is refused with a toast before any code is requested.
        assertEquals("请输入手机号", toast());
        type(binding, "手机号", "13800000001");
        click(binding, "获取验证码");
        app.awaitToast("验证码已发送");
        // Appending "0" to the code FawRoutes recorded for this number makes a wrong code that is
        // refused; the retry types the recorded code exactly.
        type(binding, "验证码", FawRoutes.sentCode("13800000001") + "0");
        click(binding, "绑定");
        app.awaitToast("验证码错误");
        type(binding, "验证码", FawRoutes.sentCode("13800000001"));
        click(binding, "绑定");

        // A successful binding closes the binding dialog, opens real-name entry and marks the
        // account's mobile as bound.
        FawDialog realName = app.screen(() -> app.dm.realNameDialog);
        assertFalse(binding.isShowing());
        assertTrue(manager.userAccount.isBindMobile());
        type(realName, "真实姓名", "李雷");
        type(realName, "身份证号", "1101011990");
        click(realName, "提交");
        // The short ID number is refused and the page stays on LoginPage; only ADULT_ID finishes
        // sign-in.
        app.awaitToast("身份证信息有误");
        assertEquals("LoginPage", app.page());
        type(realName, "身份证号", ADULT_ID);
        click(realName, "提交");

        app.awaitPage("GamePage");
        assertTrue(manager.isLoggedIn());
        // The shell's game WebView must have loaded exactly the merge layer's game URL.
        WebView web = app.activity.findViewById(app.activity.loadId("shell_game_web"));
        String url = MergeSdk.getInstance().getGameUrl();
        assertTrue(url, url.startsWith("https://game.merge.test/"));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The regex keeps the digits after "mobile_phone","value":", so
        // {"key":"mobile_phone","value":"13800000001"} gives 13800000001; with no match replaceAll
        // returns the whole data string and the check fails.
        assertEquals("13800000001", CustomerServiceManager.getInstance().userInfo.data.replaceAll(".*\"mobile_phone\",\"value\":\"(\\d+)\".*", "$1"));
    }

    @Test
    public void payBeforeLoginIsAPayFailureOfTheGame() {
        OrderInfo order = new Gson().fromJson("{\"orderId\":\"o-42\",\"cpOrderId\":\"cp-42\",\"price\":\"6\"}", OrderInfo.class);
        // With no signed-in account, pay fails at once with code -3 and the not-logged-in message.
        manager.pay(order);
        app.awaitToast("支付失败 , Code : -3 , Message : 账号尚未登录");
    }

    @Test
    public void payFromThePageFailsInAlipayAndAPaidResultReachesThePageAndTheVipLevel() {
        app.signUp("payer1", ADULT_ID);
        app.awaitPage("GamePage");
        WebView web = app.activity.findViewById(app.activity.loadId("shell_game_web"));
        // The bridge is the object the WebView exposes to the page as HGClientMethod, so calling
        // it stands for the page's own call.
        GameJavaScriptBridge bridge = (GameJavaScriptBridge) shadowOf(web).getJavascriptInterface("HGClientMethod");
        // The price is in cents: 600 appears in the dialog as ¥6.00, and the dialog's cp order id
        // is the merge order id, not the game's cp7.
        bridge.pay("{\"user\":" + bridge.getUserInfo() + ",\"pay\":{\"cpOrder\":\"cp7\",\"productId\":\"p1\",\"productName\":\"Gems\",\"price\":\"600\",\"productNumber\":1}}");
        PayDialog pay = app.screen(() -> app.dm.payDialog);
        assertEquals(MergeManager.getInstance().currentPayParams.getMergeOrderId(), pay.orderInfo.getCpOrderId());
        assertEquals("金额 : ¥6.00", ((TextView) pay.content.getChildAt(0)).getText().toString());

        // offline, the Alipay SDK answers with its own failure: the game hears a pay failure
        click(pay, "支付宝支付");
        // Only the prefix is checked because the message part comes from the Alipay SDK;
        // String.valueOf turns a missing toast into "null" instead of throwing.
        app.await(() -> String.valueOf(toast()).startsWith("支付失败 , Code : -3 , Message : "));
        assertFalse(pay.isShowing());

        // a paid result string for the order: the channel return is sent and the page hears it
        new SwitchRunnable(3, pay.strategy, "resultStatus={9000};memo={};result={}").run();
        app.await(() -> "javascript:HGPayResult(1,\"cp7\")".equals(shadowOf(web).getLastEvaluatedJavascript()));
        // the stand-in took the order as paid (channel return): the VIP screen loads the new level
        ShellUtils.postDialogAction(app.dm, 27, app.activity);
        VipAuthDialog vip = app.screen(() -> app.dm.vipAuthDialog);
        // The ¥6.00 payment gives VIP1, and ¥24.00 more is needed, so the next level starts at 6 +
        // 24 = ¥30.00.
        app.await(() -> vip.vipText.getText().toString().equals("VIP1 , 已充值 ¥6.00 , 距下一级 ¥24.00"));
    }

    @Test
    public void logoutAndExitResetTheSdk() {
        app.signUp("leaver1", ADULT_ID);
        app.awaitPage("GamePage");
        // Logout returns to LoginPage and drops userAccount, so a second logout through the
        // manager only toasts not-logged-in.
        MergeSdk.getInstance().showLogout();
        app.awaitPage("LoginPage");
        assertNull(manager.userAccount);
        manager.logout();
        app.awaitToast("账号尚未登录");

        // the game's exit ends the process: catch System.exit
        List<Integer> exits = new ArrayList<>();
        // Lets every permission through but turns System.exit into a recorded status plus a
        // SecurityException, so the exit is seen without ending the JVM; the finally removes it
        // for later tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        try {
            app.activity.onBackPressed();
            app.await(() -> !exits.isEmpty());
        } finally {
            System.setSecurityManager(null);
        }
        // After the game's exit the SDK reports itself uninitialized.
        assertFalse(manager.isInitialized());
    }

    @Test
    public void vipInfoAndActivitiesArePostedAndAFailedLoadToo() {
        app.signUp("vip1", ADULT_ID);
        // Sign-up posts the VIP info and activities config results; anyMatch checks each code, so
        // their order does not matter.
        app.await(() -> events.size() == 2);
        assertEquals("vip1", manager.vipInfo.getUsername());
        assertEquals("vip", manager.activitiesConfig.getType());
        assertTrue(events.stream().anyMatch(e -> e.getCode() == ChannelCode.LOAD_ACCOUNT_VIP_INFO_SUCCESS));
        assertTrue(events.stream().anyMatch(e -> e.getCode() == ChannelCode.LOAD_ACTIVITIES_CONFIG_SUCCESS));

        // the server out of reach: the load fails with the network's message
        events.clear();
        // An unreachable host makes the activities load fail, and the failure event's data names
        // that host.
        RequestClient.getInstance().baseUrl = "https://nowhere.test:8443/";
        manager.loadAccountActivities();
        app.await(() -> events.stream().anyMatch(e -> e.getCode() == ChannelCode.LOAD_ACTIVITIES_CONFIG_FAILED
                && String.valueOf(e.getData()).contains("nowhere.test")));
    }

    @Test
    public void heartbeatLogsOutAMinorOutsidePlayTime() {
        // a Monday morning
        FawRoutes.clock = Clock.fixed(LocalDateTime.of(2026, 3, 2, 10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        // The birth date 20150101 in this ID number makes the user 11 in 2026, a minor, so the
        // heartbeat logs them out after a login time is stored.
        app.signUp("minor1", "110101201501011234");
        app.await(() -> DatabaseHelper.getInstance().queryUserAccount("minor1").getLoginTime() > 0 && !manager.isLoggedIn());
        app.awaitPage("LoginPage");
        assertNull(manager.userAccount);
    }

    @Test
    public void customerServiceUserIsSetOnLoginOpensTheServiceAndIsRemovedOnLogout() {
        app.signUp("service1", ADULT_ID);
        app.awaitPage("GamePage");
        CustomerServiceManager service = CustomerServiceManager.getInstance();
        // The customer-service user id is the account uid, and the CRM data holds the account and
        // a real name masked after its first character.
        assertEquals(manager.userAccount.getUid(), service.userInfo.userId);
        String crm = service.userInfo.data;
        assertTrue(crm, crm.contains("\"key\":\"account\",\"value\":\"service1\"") && crm.contains("\"value\":\"李*\""));
        assertTrue(crm, crm.contains("\"key\":\"gameName\",\"value\":\"Game "));

        // The ball menu's entry opens an AlertDialog naming the service user id and the game name
        // from sdkConfig.
        click(app.ballMenu(), "联系客服");
        AlertDialog screen = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(screen.isShowing());
        assertEquals("用户 : " + service.userInfo.userId + "\n来源 : " + manager.sdkConfig.getGameName(), shadowOf(screen).getMessage().toString());

        MergeSdk.getInstance().showLogout();
        app.awaitPage("LoginPage");
        // Logout clears the customer-service user both in the manager and in Unicorn.
        assertNull(service.userInfo);
        assertNull(Unicorn.getUserInfo());
    }
}
