package com.zennerel.channel.faw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cynovia.project.CallbackWrapper;
import com.cynovia.project.CustomerServiceManager;
import com.cynovia.project.DatabaseHelper;
import com.cynovia.project.DialogManager;
import com.cynovia.project.FawSdkManager;
import com.cynovia.project.FloatViewController;
import com.cynovia.project.RequestClient;
import com.faw.sdk.interfaces.callback.IApiCallback;
import com.faw.sdk.interfaces.listener.IChannelListener;
import com.faw.sdk.models.account.ResultAccount;
import com.faw.sdk.models.event.ChannelCode;
import com.faw.sdk.models.event.ChannelEvent;
import com.google.gson.Gson;
import com.pillow.eventbus.Subscribe;
import com.pillow.ui.message.MessageManager;
import com.qiyukf.unicorn.api.Unicorn;
import com.sdk.common.utils.SharedPreferencesUtils;
import com.sdk.pay.models.OrderInfo;
import com.stub.server.BackendServer;
import com.stub.server.FawRoutes;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The faw layer started through FawUser, against the server stand-in at faw.test: login, pay,
 * logout and exit, VIP info and activities, the real-name heartbeat, the customer-service user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FawChannelTest {
    private final List<String> heard = new ArrayList<>();
    private final List<ChannelEvent> events = new ArrayList<>();
    private Activity activity;
    private FawSdkManager manager;

    @Before
    public void startFawLayer() throws Exception {
        BackendServer.start();
        FawSdkManager.instance = null;
        DatabaseHelper.instance = null;
        CustomerServiceManager.instance = null;
        DialogManager.instance = null;
        FloatViewController.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FawUser user = FawUser.getInstance();
        user.mActivity = activity;
        JSONObject config = new JSONObject().put("gameId", "g" + System.nanoTime()).put("gameName", "Shell");
        // started off the main thread, so its init callback waits on the main looper for our listener
        Thread starter = new Thread(() -> user.initChannelSdk(config));
        starter.start();
        starter.join();
        manager = FawSdkManager.getInstance();
        manager.channelListener = new IChannelListener() {
            public void onInit() { heard.add("init"); }
            public void onResult(int code, String message) { heard.add(code + ":" + message); }
            public void onLoginResult(ResultAccount a) { heard.add("login:" + a.getUid() + ":" + a.getToken() + ":" + a.isTrueName() + ":" + a.getAdult()); }
            public void onLogout() { heard.add("logout"); }
            public void onPayResult(String cpOrderId) { heard.add("paid:" + cpOrderId); }
            public void onExitResult() { heard.add("exit"); }
        };
        MessageManager.getInstance().register(this);
    }

    @After
    public void stop() {
        MessageManager.getInstance().unregister(this);
        FawRoutes.clock = Clock.systemDefaultZone();
    }

    @Subscribe
    public void onMessageEvent(ChannelEvent event) {
        events.add(event);
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out, heard " + heard + ", events " + events, done.getAsBoolean());
    }

    /** Calls a faw method on the stand-in and returns its data. */
    private JSONObject call(String method, String... params) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        String[] result = new String[1];
        RequestClient.getInstance().sendRequest(method, map, new CallbackWrapper(new IApiCallback() {
            public void onSuccess(String data) { result[0] = data; }
            public void onFailed(String message) { result[0] = "{\"failed\":\"" + message + "\"}"; }
        }, 0));
        await(() -> result[0] != null);
        return new JSONObject(result[0]);
    }

    /** Logs in through the stand-in with the binding and real-name tips already dismissed. */
    private JSONObject login(String userName, String idCard) throws Exception {
        call("sdk.user.login", "username", userName, "password", "pw");
        if (idCard != null) {
            call("sdk.realName.verify", "username", userName, "realName", "李雷", "idCard", idCard);
        }
        SharedPreferencesUtils.saveCacheData(activity, "Base5aw", "isAlwaysIgnoreBindingPhoneTip-" + userName, true);
        SharedPreferencesUtils.saveCacheData(activity, "Base5aw", "isAlreadyShowRealName-" + userName, true);
        JSONObject data = call("sdk.user.login", "username", userName, "password", "pw");
        manager.handleLogin(data.toString(), "pw");
        return data;
    }

    @Test
    public void loginStoresAccountAndEndsInLoginResultOnlyAfterTheSteps() throws Exception {
        await(() -> heard.contains("init"));
        // a new account still has the phone binding step ahead: no login result yet
        JSONObject fresh = call("sdk.user.login", "username", "newbie", "password", "pw");
        manager.handleLogin(fresh.toString(), "pw");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(DatabaseHelper.getInstance().queryUserAccount("newbie"));
        assertEquals("[init]", heard.toString());

        JSONObject data = login("adult1", "110101199001011234");
        await(() -> heard.size() == 2);
        assertEquals("login:" + data.getString("uid") + ":" + data.getString("sid") + ":true:1", heard.get(1));
        assertTrue(manager.isLoggedIn());
        assertTrue(DatabaseHelper.getInstance().queryUserAccount("adult1").getLoginTime() > 0);
    }

    @Test
    public void payErrorsThenPayResultReachTheChannel() throws Exception {
        OrderInfo order = new Gson().fromJson("{\"orderId\":\"o-42\",\"cpOrderId\":\"cp-42\",\"price\":\"6\"}", OrderInfo.class);
        manager.pay(order);
        await(() -> heard.contains("init"));
        manager.pay(order);
        await(() -> heard.size() == 3);
        assertEquals("-3:Sdk初始化未完成", heard.get(0));
        assertEquals("-3:账号尚未登录", heard.get(2));

        login("payer1", "110101199001011234");
        await(() -> manager.isLoggedIn());
        manager.onPayResult(order);
        await(() -> heard.contains("paid:cp-42"));
    }

    @Test
    public void logoutAndExitResetTheSdk() throws Exception {
        await(() -> heard.contains("init"));
        login("leaver1", "110101199001011234");
        await(() -> manager.isLoggedIn());
        manager.logout();
        await(() -> heard.contains("logout"));
        assertNull(manager.userAccount);
        manager.logout();
        await(() -> heard.contains("-5:账号尚未登录"));

        FawUser.getInstance().exitGame(activity);
        await(() -> heard.contains("exit"));
        assertFalse(manager.isInitialized());
    }

    @Test
    public void vipInfoAndActivitiesArePostedAndAFailedLoadToo() throws Exception {
        await(() -> heard.contains("init"));
        login("vip1", "110101199001011234");
        await(() -> events.size() == 2);
        assertEquals("vip1", manager.vipInfo.getUsername());
        assertEquals("vip", manager.activitiesConfig.getType());
        assertTrue(events.stream().anyMatch(e -> e.getCode() == ChannelCode.LOAD_ACCOUNT_VIP_INFO_SUCCESS));
        assertTrue(events.stream().anyMatch(e -> e.getCode() == ChannelCode.LOAD_ACTIVITIES_CONFIG_SUCCESS));

        // the server out of reach: the load fails with the network's message
        events.clear();
        RequestClient.getInstance().baseUrl = "https://nowhere.test:8443/";
        manager.loadAccountActivities();
        await(() -> events.stream().anyMatch(e -> e.getCode() == ChannelCode.LOAD_ACTIVITIES_CONFIG_FAILED
                && String.valueOf(e.getData()).contains("nowhere.test")));
    }

    @Test
    public void heartbeatLogsOutAMinorOutsidePlayTime() throws Exception {
        // a Monday morning
        FawRoutes.clock = Clock.fixed(LocalDateTime.of(2026, 3, 2, 10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        await(() -> heard.contains("init"));
        login("minor1", "110101201501011234");
        await(() -> heard.contains("logout"));
        assertFalse(manager.isLoggedIn());
    }

    @Test
    public void customerServiceUserIsSetOnLoginAndRemovedOnLogout() throws Exception {
        await(() -> heard.contains("init"));
        JSONObject data = login("service1", "110101199001011234");
        await(() -> manager.isLoggedIn());
        CustomerServiceManager service = CustomerServiceManager.getInstance();
        assertEquals(data.getString("uid"), service.userInfo.userId);
        String crm = service.userInfo.data;
        assertTrue(crm, crm.contains("\"key\":\"account\",\"value\":\"service1\"") && crm.contains("\"value\":\"李*\""));
        assertTrue(crm, crm.contains("\"key\":\"gameName\",\"value\":\"Shell\""));

        manager.logout();
        await(() -> heard.contains("logout"));
        assertNull(service.userInfo);
        assertNull(Unicorn.getUserInfo());
    }
}
