/*
 * Tests MergeSdk and MergeManager with the AileQu channel against BackendServer under Robolectric.
 * init starts the backend, clears the log, builds a game Activity, writes sub-channel id 7 into
 * its manifest metadata, installs a Recorder and waits for onInit, so every test begins
 * initialized; reset runs MergeTask with 5 afterwards. Recorder turns each listener callback into
 * a string in events, or stores the user or message, and checks read these together with ShadowLog
 * lines. await idles the main looper while polling so posted work runs; the shared fields are
 * concurrent or volatile because callbacks can come from other threads.
 */
package com.zennerel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.cynovia.project.CallbackDispatcher;
import com.cynovia.project.CallbackHolder;
import com.cynovia.project.MergeApiCallback;
import com.cynovia.project.MergeTask;
import com.cynovia.project.MergeUserPlugin;
import com.cynovia.project.PluginActivityLifeCycle;
import com.cynovia.project.PluginRegistry;
import com.cynovia.project.SdkCallbackHub;
import com.cynovia.project.ShareManagerPlugin;
import com.shuyou.sdk.open.SYSDK;
import com.stub.server.BackendServer;
import com.zennerel.channel.alenew.AileQuUser;
import com.zennerel.sdk.interfaces.IMergeListener;
import com.zennerel.sdk.interfaces.emergency.ILoginCallback;
import com.zennerel.sdk.interfaces.plugin.IUser;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergeExtraDataType;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.models.MergeUserExtraData;
import com.zennerel.sdk.models.MergeUserResult;
import com.zennerel.sdk.models.MetaData;
import com.zennerel.sdk.models.config.MergeShareConfig;
import com.zennerel.sdk.ui.test.RunningTestDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The aggregation SDK's jobs with the shipped AileQu channel (BstSDK over the SYSDK stand-in) and
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeSdkTest {

    /**
     * A second activity, so lifecycle calls from an activity other than the game can be told
     * apart.
     */
    public static class OtherActivity extends Activity {
    }

    /**
     * Copy-on-write, so Recorder can add while await's stream filters iterate on the test thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * JUnit makes a new instance per test, so user starts null and login() can wait for it to be
     * set.
     */
    private volatile MergeUserResult user;
    private volatile String message = "";
    private ActivityController<Activity> game;
    private final MergeManager manager = MergeManager.getInstance();

    @Before
    public void init() {
        BackendServer.start();
        ShadowLog.clear();
        game = Robolectric.buildActivity(Activity.class).setup();
        // Written before initSdk so the usinit request path ends with sub-channel 7.
        shadowOf(game.get().getPackageManager()).getInternalMutablePackageInfo(game.get().getPackageName())
                .applicationInfo.metaData.putInt(MetaData.SUB_CHANNEL_ID, 7);
        MergeSdk.getInstance().setSdkListener(new Recorder());
        MergeSdk.getInstance().initSdk(game.get(), "1001", "key");
        // Nothing in a test runs until the channel has reported init.
        await(() -> events.contains("init"));
    }

    @After
    public void reset() {
        // The same call comes before each re-init in the tests below.
        new MergeTask(manager, 5).run();
    }

    @Test
    public void initPostsUsinitWithTheManifestsSubChannelAndTheCommonParamsThenInitsTheChannel() {
        // The usinit path carries game id 1001 and sub-channel 7, and the body holds a udid among
        // the common params.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("usinit/1001/26/7 Request Params")
                && l.msg.contains("\"udid\":")));
        assertTrue(MergeManager.isInit);
        assertTrue(logged("渠道初始化成功"));
        // this channel has no share plugin (3): sharing does nothing
        ShareManagerPlugin share = new ShareManagerPlugin();
        share.init(game.get());
        share.share(new MergeShareConfig());
        // Idling runs anything share posted to the main looper, so an exception from it would fail
        // here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedInitGives404101() {
        new MergeTask(manager, 5).run();
        // The backend refuses the game id no-game with 404101, leaving both isInit and initRunning
        // false.
        MergeSdk.getInstance().initSdk(game.get(), "no-game", "key");
        await(() -> events.contains("result 404101"));
        assertFalse(MergeManager.isInit);
        assertFalse(MergeManager.initRunning);
        // an answer that holds no config fails the same way
        events.clear();
        // initRunning is set as if a request were pending; the callback given "{", which holds no
        // config, must fail with 404101 and clear the flag.
        MergeManager.initRunning = true;
        new MergeApiCallback(manager, 1).onSuccess("", "{");
        await(() -> events.contains("result 404101"));
        assertFalse(MergeManager.initRunning);
    }

    @Test
    public void loginChecksTheChannelUserAndReportsTheCheckedUser() {
        login();
        assertEquals(manager.getCurrentUser().getUserId(), user.getUserId());
        // no user name in the answer: the channel's user name is used
        assertEquals(manager.getCurrentUser().getSdkUserName(), user.getUserName());
        // a shell game: the answer's extension is the game page for this user
        assertTrue(MergeSdk.getInstance().getGameUrl().contains("uid=" + user.getUserId()));
    }

    @Test
    public void refusedLoginCheckGives404103() throws Exception {
        // An empty channel user id is refused by the check with 404103 and no current user is
        // kept.
        AileQuUser.getInstance().onChannelLoginResult(new JSONObject().put("userId", ""));
        await(() -> events.contains("result 404103"));
        assertNull(manager.getCurrentUser());
    }

    @Test
    public void roleReportGoesToTheBackendThenToTheChannel() {
        login();
        // Entries follow the order of MergeExtraDataType.values(); null marks the type with no
        // channel log line to check.
        String[] channelEvents = {"创角", "选择区服", "升级", "进入游戏", null};
        MergeExtraDataType[] types = MergeExtraDataType.values();
        for (int i = 0; i < types.length; i++) {
            MergeUserExtraData data = role(types[i]);
            MergeSdk.getInstance().submitExtraData(data);
            int reports = i + 1;
            // Each round waits for its own report, i+1 answers in total, so reports never overlap.
            await(() -> events.stream().filter(e -> e.startsWith("role ")).count() == reports);
            // The create time is filled as ten digits, a timestamp in seconds.
            assertTrue(data.getRoleCreateTime().matches("\\d{10}"));
            if (channelEvents[i] != null) {
                assertTrue(logged("upload role , event : " + channelEvents[i]));
            }
        }
        assertTrue(logged("roleid='r1', rolename='Hero', rolelevel='3'"));
        assertTrue(events.contains("role 离开游戏时机 , 角色信息上报成功"));
    }

    @Test
    public void payOrdersThenRechargesAndUnpaidGives404104() {
        login();
        // The channel's pay result is unpaid by default, so the order is created, then 404104
        // follows and no pay callback reaches the game.
        MergePayParams params = pay(6.0f);
        await(() -> events.contains("result 404104"));
        assertEquals(6.0f, params.getPrice(), 0.001f);
        assertEquals("https://game.test/notify", params.getPayNotifyUrl());
        // The channel order's fx_order_id is the merge order id and its amount the price, 6.0.
        assertTrue(logged("fx_order_id='" + params.getMergeOrderId() + "', order_amount=6.0"));
        assertFalse(events.contains("pay cp-1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedOrderGives404104AndClosesTheWaitingDialog() {
        login();
        pay(0f);
        await(() -> events.contains("result 404104"));
        // Idling lets the waiting dialog's dismissal run before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The backend refuses a price of 0 with a message ending in the amount.
        assertTrue(message.endsWith("金额错误 : 0"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emergencySignInChecksThePasswordAndAPhoneTheCodeSentToIt() {
        // Registers acc1 with password pw1 and a real name, then waits for the resulting login.
        new CallbackDispatcher(0, new CallbackHolder(manager)).callRealName("acc1", "pw1", "Li Lei", "110101199001011234");
        await(() -> user != null);
        ILoginCallback module = new MergeApiCallback(manager, 0);
        // The wrong password pw2 is refused with 404103.
        module.callAccountLogin("acc1", "pw2");
        await(() -> events.contains("result 404103"));
        assertTrue(message.endsWith("密码错误"));
        module.callSendCode("13800000000");
        await(() -> message.contains("验证码已发送"));
        user = null;
        // The code is taken as the last six characters of the code-sent message; user is cleared
        // first so the wait below sees only this phone login.
        module.callPhoneLogin("13800000000", message.substring(message.length() - 6));
        await(() -> user != null);
    }

    @Test
    public void paidRechargeReportsTheGamesOrderId() {
        login();
        // Makes the channel report a paid result, so the game gets onPayResult with its own order
        // id cp-1 and isPay returns to false.
        SYSDK.getInstance().setPayResult(true, null);
        pay(6.0f);
        await(() -> events.contains("pay cp-1"));
        assertFalse(MergeManager.isPay);
    }

    @Test
    public void logoutClearsTheUserAndTheHeartbeat() {
        login();
        MergeSdk.getInstance().showLogout();
        await(() -> events.contains("logout"));
        // Logout clears the user id and stops the heartbeat executor.
        assertNull(manager.userID);
        assertNull(manager.scheduledExecutorService);
    }

    @Test
    public void exitWithoutAChannelExitResetsTheFlags() {
        login();
        IUser channel = MergeUserPlugin.getInstance().plugin;
        // Without a channel plugin, showExitGame takes the path with no channel exit; the finally
        // restores the plugin for reset and later tests.
        MergeUserPlugin.getInstance().plugin = null;
        try {
            MergeSdk.getInstance().showExitGame(game.get());
            await(() -> events.contains("exit"));
        } finally {
            MergeUserPlugin.getInstance().plugin = channel;
        }
        assertFalse(MergeManager.isInit);
        assertFalse(MergeManager.isLogin);
        assertNull(manager.userID);
        assertNull(manager.scheduledExecutorService);
    }

    @Test
    public void lifecycleReachesTheChannelForTheGameActivityOnlyThoughFocusCameBeforeInit() throws Exception {
        // as in a new process: the window gets focus before init
        Field registry = PluginRegistry.class.getDeclaredField("instance");
        registry.setAccessible(true);
        registry.set(null, null);
        PluginActivityLifeCycle.sInstance = null;
        MergeSdk.getInstance().onMergeWindowFocusChanged(game.get(), true);
        MergeSdk.getInstance().initSdk(game.get(), "1001", "key");
        await(() -> events.stream().filter("init"::equals).count() == 2);
        ActivityController<OtherActivity> other = Robolectric.buildActivity(OtherActivity.class).setup();
        other.pause();
        game.pause().resume();
        // a second init does not hand the application's events or the lifecycle over again
        assertEquals(1, count("ChannelProxyApplication --> onProxyCreate"));
        assertEquals(1, count("调用渠道ActivityLifeCycle , onProxyPause"));
        assertEquals(1, count("调用渠道ActivityLifeCycle , onProxyResume"));
        // the game activity's destroy reaches the emergency module before the flags are reset
        SdkCallbackHub hub = SdkCallbackHub.getInstance();
        // The hub gets Emergency as its class and an instance; the finally clears both so later
        // tests see no emergency module.
        hub.primary = Emergency.class;
        hub.secondary = new Emergency();
        manager.sdkCallbackPluginEnabled = true;
        try {
            game.pause().stop().destroy();
        } finally {
            hub.primary = hub.secondary = null;
        }
        // Destroying the game activity called onDestroy once and then reset
        // sdkCallbackPluginEnabled.
        assertEquals(1, Emergency.destroyed);
        assertFalse(manager.sdkCallbackPluginEnabled);
    }

    public static class Emergency {
        /**
         * Static, so it counts across instances; only this test's destroy increments it.
         */
        static int destroyed;

        public void onDestroy() {
            destroyed++;
        }
    }

    @Test
    public void heartbeatPostsPongWithTheUserAndRole() {
        login();
        MergeSdk.getInstance().submitExtraData(role(MergeExtraDataType.EnterGame));
        await(() -> events.stream().anyMatch(e -> e.startsWith("role ")));
        // After entering the game as role r1, the task leads to a pong request whose logged body
        // holds the uid and roleID r1.
        new MergeTask(manager, 8).run();
        String uid = "\"uid\":\"" + user.getUserId() + "\"";
        await(() -> logged("心跳成功"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("pong/")
                && l.msg.contains(uid) && l.msg.contains("\"roleID\":\"r1\"")));
    }

    @Test
    public void runningTestDialogHoldsInitUntilConfirmed() {
        new MergeTask(manager, 5).run();
        events.clear();
        shadowOf(game.get().getPackageManager()).getInternalMutablePackageInfo(game.get().getPackageName())
                .applicationInfo.metaData.putBoolean(MetaData.IS_RUNNING_TEST_MERGE, true);
        MergeSdk.getInstance().initSdk(game.get(), "1001", "key");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RunningTestDialog && dialog.isShowing());
        assertFalse(events.contains("init"));
        ((RunningTestDialog) dialog).submitButton.performClick();
        await(() -> events.contains("init"));
        assertFalse(dialog.isShowing());
    }

    private void login() {
        // Returns once onLoginResult has stored the user.
        MergeSdk.getInstance().showLogin();
        await(() -> user != null);
    }

    private static MergeUserExtraData role(MergeExtraDataType type) {
        MergeUserExtraData data = new MergeUserExtraData();
        data.setDataType(type);
        data.setRoleId("r1");
        data.setRoleName("Hero");
        data.setRoleLevel("3");
        data.setServerId("s1");
        data.setServerName("Server 1");
        return data;
    }

    /**
     * Sends a pay for game order cp-1 and returns the params, from which tests read the merge
     * order id given to the order.
     */
    private static MergePayParams pay(float price) {
        MergePayParams params = new MergePayParams();
        params.setOrderId("cp-1");
        params.setPrice(price);
        params.setBuyNum(1);
        params.setProductId("p1");
        params.setProductName("60 coins");
        params.setRoleId("r1");
        params.setServerId("s1");
        params.setPayNotifyUrl("https://game.test/notify");
        MergeSdk.getInstance().showPay(params, true);
        return params;
    }

    private static boolean logged(String text) {
        return count(text) > 0;
    }

    /**
     * Counts log lines containing the text since this test's ShadowLog.clear.
     */
    private static long count(String text) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains(text)).count();
    }

    /**
     * Polls every 20 ms and idles the main looper each round so posted callbacks run; it fails
     * after 15 s, about 750 rounds.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Error results keep their message in message and their code in events as "result <code>";
     * login keeps the user, and every other callback adds a fixed token.
     */
    private class Recorder implements IMergeListener {
        @Override
        public void onResult(int resultCode, String result) {
            message = result;
            events.add("result " + resultCode);
        }

        @Override
        public void onInit() {
            events.add("init");
        }

        @Override
        public void onPayResult(String cpOrder) {
            events.add("pay " + cpOrder);
        }

        @Override
        public void onLoginResult(MergeUserResult result) {
            user = result;
        }

        @Override
        public void onSubmitRoleInfoResult(String data) {
            events.add("role " + data);
        }

        @Override
        public void onExitResult() {
            events.add("exit");
        }

        @Override
        public void onLogout() {
            events.add("logout");
        }
    }
}
