package com.example.wanyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bstsdk.usrcck.BstSDKManager;
import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.GCallback;
import com.shuyou.sdk.core.model.SYOrderInfo;
import com.shuyou.sdk.core.model.SYRoleInfo;
import com.shuyou.sdk.open.SYSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** HuowuManager as the BstSDK's third-party proxy (named in the manifest), over the SYSDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HuowuManagerTest {
    private final List<String> events = new ArrayList<>();
    private final BstSDKManager sdk = BstSDKManager.getInstance();

    @Before
    public void initAndLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.init(activity, new Recorder());
        sdk.SdkShowLogin();
    }

    private String token() {
        return SYSDK.getInstance().getUserInfo().getToken();
    }

    @Test
    public void initThenLoginReportTheSdkToken() {
        assertEquals(List.of("init", "login " + token()), events);
    }

    @Test
    public void switchAccountLogsOutNowAndLogsInWithTheNewToken3sLater() {
        String old = token();
        events.clear();
        sdk.SdkSwitchAccount();
        sdk.SdkShowLogin(); // skipped while the switch is pending
        assertEquals(List.of("logout"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(1, events.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNotEquals(old, token());
        assertEquals(List.of("logout", "login " + token()), events);
    }

    @Test
    public void roleUpdateSubmitsTheRoleFields() {
        long before = System.currentTimeMillis() / 1000;
        sdk.SdkUploadGameRoleInfo(role());
        SYRoleInfo r = SYSDK.getInstance().getRoleInfo();
        assertEquals("s1|Server 1|r9|Hero|12|0|3|777|p5|Guild", r.getServerId() + "|" + r.getServerName() + "|"
                + r.getRoleId() + "|" + r.getRoleName() + "|" + r.getRoleLevel() + "|" + r.getMoneyNum() + "|"
                + r.getVip() + "|" + r.getFightValue() + "|" + r.getPartyId() + "|" + r.getPartyName());
        long created = Long.parseLong(r.getRoleCreateTime());
        assertTrue(created >= before && created <= System.currentTimeMillis() / 1000);
    }

    @Test
    public void payBuildsTheOrderAndReportsItUnpaidWithTheOrderId() {
        events.clear();
        sdk.SdkShowRecharge(role(), order(), "1700000000", "sig");
        SYOrderInfo o = SYSDK.getInstance().getOrderInfo();
        assertEquals(token() + "|1001|s1|Server 1|r9|Hero|12|M-42|6.0|g6|60 gems|60 gems|1|个|[]",
                o.getUid() + "|" + o.getAppId() + "|" + o.getServerId() + "|" + o.getServerName() + "|"
                        + o.getRoleId() + "|" + o.getRoleName() + "|" + o.getRoleLevel() + "|" + o.getCpOrderId()
                        + "|" + o.getMoney() + "|" + o.getProductId() + "|" + o.getProductName() + "|"
                        + o.getProductDesc() + "|" + o.getCount() + "|" + o.getQuantifier() + "|" + o.getExtString());
        assertEquals(List.of("recharge fail 1 order M-42 : pay cancel"), events);
    }

    @Test
    public void aPaidOrderIsReportedWithTheGameOrderIdNotTheSdkOne() {
        SYSDK.getInstance().setPayResult(true, null);
        events.clear();
        sdk.SdkShowRecharge(role(), order(), "1700000000", "sig");
        assertTrue(events.toString(), events.size() == 1 && events.get(0).startsWith("recharge {\"order_id\":\"M-42\""));
    }

    @Test
    public void exitEndsTheProcess() {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            sdk.onBackPressed();
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertEquals(List.of("init", "login " + token()), events); // exit_app is not called
    }

    private static OrderInfo order() {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("M-42");
        order.setAmount(6.0);
        order.setCount(3);
        order.setGoodsID("g6");
        order.setGoodsName("60 gems");
        order.setGoodsDesc("null");
        order.setExtrasParams("[]");
        return order;
    }

    private static GameRoleData role() {
        GameRoleData data = new GameRoleData();
        data.setServerId("s1");
        data.setServerName("Server 1");
        data.setRoleId("r9");
        data.setRoleName("Hero");
        data.setRoleLevel("12");
        data.setRoleBalance("0");
        data.setVipLevel("3");
        data.setRolePower("777");
        data.setPartyRoleId("p5");
        data.setPartyName("Guild");
        return data;
    }

    private class Recorder implements GCallback {
        public void sdk_init_success() { events.add("init"); }
        public void sdk_init_fail() { events.add("init fail"); }
        public void sdk_login_fail(int code, String message) { events.add("login fail " + code + " " + message); }
        public void sdk_login_success(String userId) { events.add("login " + userId); }
        public void sdk_logout() { events.add("logout"); }
        public void js_create_order_success_callback(String orderData) { events.add("order " + orderData); }
        public void sdk_recharge_success(String json) { events.add("recharge " + json); }
        public void sdk_recharge_fail(int code, String message) { events.add("recharge fail " + code + " " + message); }
        public void close_sdk_rechargewindow() { events.add("close recharge"); }
        public void relogin() { events.add("relogin"); }
        public void show_sdk_webview() { events.add("webview"); }
        public void show_sdk_webview_width(int width) { events.add("webview " + width); }
        public void exit_app() { events.add("exit_app"); }
        public void show_float_view(String data) { events.add("float " + data); }
        public void hide_sdk_loginwindow() { events.add("hide login"); }
    }
}
