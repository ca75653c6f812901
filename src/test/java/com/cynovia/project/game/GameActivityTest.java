/*
 * Drives GameActivity from create through its pages, with BackendServer running. The tests check
 * the page order, the login page's version line, the game page's URL and JavaScript bridge, role
 * and pay reports, account switching and the exit on back. Each test first nulls eight singleton
 * instance fields by reflection. await then idles the main looper every 20 ms for up to 20 s, and
 * for each new mGameState value it records which background and widgets are visible. The bridge is
 * read from the WebView's HGClientMethod interface, and channel calls are checked through their
 * log lines.
 */
package com.cynovia.project.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.base.models.account.UserAccount;
import com.cynovia.base.web.scripts.GameJavaScriptBridge;
import com.cynovia.project.ChannelPayPlugin;
import com.cynovia.project.MergeUserPlugin;
import com.cynovia.project.PluginRegistry;
import com.cynovia.project.SwitchPayPlugin;
import com.pillow.ui.message.MessageManager;
import com.shuyou.sdk.open.SYSDK;
import com.stub.server.BackendServer;
import com.zennerel.channel.alenew.AileQuUser;
import com.zennerel.sdk.MergeSdk;
import com.zennerel.sdk.manager.MergeManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** GameActivity as the manifest starts it, over the merge layer, the AileQu channel stand-ins and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    private WebView web;
    /**
     * One entry per change of mGameState, in the form "Page background bar± pct± login± ver±
     * web±", built by look and compared whole in the page order test.
     */
    private final List<String> looks = new ArrayList<>();
    /**
     * Last mGameState value seen by await, compared by identity so that each change is recorded
     * once.
     */
    private Object page;

    @Before
    public void start() throws Exception {
        // Singletons outlive a test in Robolectric's sandbox: start the merge layer and channel afresh.
        for (Class<?> c : new Class<?>[]{MergeManager.class, MergeUserPlugin.class, ChannelPayPlugin.class, SwitchPayPlugin.class,
                PluginRegistry.class, AileQuUser.class, MessageManager.class, SYSDK.class}) {
            // Each listed class must declare a static field named exactly instance, or
            // getDeclaredField throws NoSuchFieldException and setup fails.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        BackendServer.start();
        controller = Robolectric.buildActivity(GameActivity.class).create();
        activity = controller.get();
        web = activity.findViewById(activity.loadId("shell_game_web"));
        // A condition that is already true makes await idle the looper once, recording the page
        // that create alone leaves before start and resume run.
        await(() -> true);
        controller.start().resume().visible();
    }

    /** Closes the page and lets its pending pool tasks (after-init step, auto login) run out. */
    @After
    public void stop() {
        controller.pause().stop().destroy();
        // The condition stays false until 1500 ms have passed, so await keeps idling the looper
        // that long, well under its 20 s limit.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void pagesRunInOrderWithBackgroundsWidgetsAndProgressTo100() {
        awaitPage("GamePage");
        // Each row is a page's first look, in order; "-" in place of a drawable name means the
        // background image is not visible, as on GamePage.
        assertEquals(List.of("HealthPage shell_health_bg bar- pct- login- ver- web-",
                "SplashPage shell_splash_bg bar- pct- login- ver- web-",
                "LoadingPage shell_loading_bg bar+ pct+ login- ver- web-",
                "LoginPage shell_game_bg bar- pct- login+ ver+ web-",
                "GamePage - bar- pct- login- ver- web+"), looks);
        assertEquals("100%", text("shell_progress_tv"));
    }

    @Test
    public void loginPageShowsTheVersionLine() {
        // No await follows, so the version text must already be set by the time runShowLoginState
        // returns.
        GameActivity.runShowLoginState(activity);
        assertEquals("版本信息:G5:2.3.0&B1.2.2&M5.3.4.3", text("shell_version_tv"));
    }

    @Test
    public void loginShowsTheGamePageWithTheUsersUrlAndTheBridge() throws Exception {
        awaitPage("GamePage");
        String url = MergeSdk.getInstance().getGameUrl();
        // The same URL from MergeSdk must be what the WebView loaded and what the bridge reports
        // in getUserInfo's url field.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(url, new JSONObject(bridge().getUserInfo()).getString("url"));
    }

    @Test
    public void unusableUrlSendsTheUserBackWithAToast() {
        UserAccount account = new UserAccount();
        // An ftp URL counts as unusable: the activity must return to LoginPage with the toast and
        // never register the HGClientMethod bridge, which the null check confirms.
        account.setUrl("ftp://game.test/");
        GameActivity.runShowGame(activity, account);
        awaitPage("LoginPage");
        assertEquals("游戏链接配置异常，请联系客服", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web).getJavascriptInterface("HGClientMethod"));
    }

    @Test
    public void roleInfoReachesTheChannelAndAnotherUserIsRefused() {
        awaitPage("GamePage");
        // The first report carries the signed-in user's own info and dataType 3, so it must reach
        // the channel and log exactly once. The second names userId other and must be refused with
        // the toast, leaving the log count at 1.
        bridge().submitRoleInfo("{\"dataType\":3,\"user\":" + bridge().getUserInfo() + ",\"role\":{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"9\",\"serverId\":\"s1\"}}");
        await(() -> channelLogs("updateRole").size() == 1);
        assertTrue(channelLogs("updateRole").get(0).contains("roleid='r1', rolename='Hero', rolelevel='9'"));
        bridge().submitRoleInfo("{\"dataType\":4,\"user\":{\"userId\":\"other\"},\"role\":{\"roleId\":\"r2\"}}");
        await(() -> "角色数据上报失败，账号异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, channelLogs("updateRole").size());
    }

    @Test
    public void payReachesTheChannelAndTheResultComesBackToThePage() {
        awaitPage("GamePage");
        // Sets the channel's next pay result to success; the page then gets HGPayResult with 1 and
        // the cpOrder value "cp7" echoed back.
        SYSDK.getInstance().setPayResult(true, null);
        bridge().pay("{\"user\":" + bridge().getUserInfo() + ",\"pay\":{\"cpOrder\":\"cp7\",\"productId\":\"p1\",\"productName\":\"Gems\",\"price\":\"600\",\"productNumber\":1,\"roleId\":\"r1\",\"serverId\":\"s1\"}}");
        await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("HGPayResult"));
        assertEquals("javascript:HGPayResult(1,\"cp7\")", shadowOf(web).getLastEvaluatedJavascript());
        // The channel log carries productId p1 as goods_id, which shows the pay fields were mapped
        // before the call.
        assertTrue(channelLogs("pay -- proxyPay").get(0).contains("goods_id='p1'"));
    }

    @Test
    public void switchAccountGoesBackToTheLoginPage() {
        awaitPage("GamePage");
        bridge().switchAccount();
        awaitPage("LoginPage");
        // Besides the page change, the WebView is told about the switch by evaluating HGLogout.
        assertEquals("javascript:HGLogout()", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void backReachesTheChannelsExit() {
        awaitPage("GamePage");
        // the channel's exit ends the process: catch System.exit
        List<Integer> exits = new ArrayList<>();
        // checkPermission allows everything, so only exit is intercepted. checkExit records the
        // status and throws, so the JVM keeps running. The finally block must remove this manager,
        // or later tests would run under it.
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
            activity.onBackPressed();
            await(() -> !exits.isEmpty());
        } finally {
            System.setSecurityManager(null);
        }
        // Exactly one exit attempt, with status 0.
        assertEquals(List.of(0), exits);
    }

    private GameJavaScriptBridge bridge() {
        return (GameJavaScriptBridge) shadowOf(web).getJavascriptInterface("HGClientMethod");
    }

    /** What the channel's proxy (HuowuManager) logged on its calls whose log starts with the text. */
    private static List<String> channelLogs(String text) {
        // Messages are matched by prefix across all Robolectric log entries, so a call is counted
        // once per log line that begins with the text.
        return ShadowLog.getLogs().stream().map(l -> l.msg).filter(m -> m.startsWith(text)).collect(Collectors.toList());
    }

    private String text(String id) {
        return ((TextView) activity.findViewById(activity.loadId(id))).getText().toString();
    }

    private void awaitPage(String name) {
        // String.valueOf lets a null state compare as "null" rather than throw.
        await(() -> name.equals(String.valueOf(page)));
    }

    /** Runs the main looper (the pool threads post to it) until the condition holds, noting each page's first look. */
    private void await(BooleanSupplier condition) {
        try {
            Field state = GameActivity.class.getDeclaredField("mGameState");
            state.setAccessible(true);
            // Each round idles the looper, records a page change, and then tests the condition, so
            // the page that satisfies the condition is also recorded in looks.
            for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (state.get(activity) != page) {
                    page = state.get(activity);
                    looks.add(page + " " + look());
                }
                if (condition.getAsBoolean()) {
                    return;
                }
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            // Reflection failures and interrupts become AssertionError so that the test fails with
            // the cause attached.
            throw new AssertionError(e);
        }
        // The message lists the page looks seen so far, showing where the run stopped.
        throw new AssertionError("timed out, pages " + looks);
    }

    /** Background drawable and which widgets show. */
    private String look() {
        ImageView bg = activity.findViewById(activity.loadId("shell_game_bc_img"));
        StringBuilder look = new StringBuilder(bg.getVisibility() != View.VISIBLE ? "-"
                : activity.getResources().getResourceEntryName(shadowOf(bg.getDrawable()).getCreatedFromResId()));
        String[] ids = {"progress", "progress_tv", "login_btn", "version_tv", "game_web"};
        String[] labels = {" bar", " pct", " login", " ver", " web"};
        for (int i = 0; i < ids.length; i++) {
            // Each id gets the shell_ prefix, so "progress" becomes shell_progress; VISIBLE gives
            // '+', while both INVISIBLE and GONE give '-'.
            look.append(labels[i]).append(activity.findViewById(activity.loadId("shell_" + ids[i])).getVisibility() == View.VISIBLE ? '+' : '-');
        }
        return look.toString();
    }
}
