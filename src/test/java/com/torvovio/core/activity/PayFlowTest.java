/*
 * Runs the Alipay SDK, Alipay H5 and WeChat H5 activities under Robolectric and checks the
 * RespParams each one reports. Before each test the static listener slot SharedHelpers.helper is
 * pointed at this instance's results list, and BaseActivity's activity list is emptied. Each
 * screen is built from an intent carrying ReqParams with order T200 and channel ALI. awaitResult
 * idles the main looper until a result arrives and takes it off the list. Later checks call
 * handleMessage directly with SdkMessage values to cover each query answer without a network.
 */
package com.torvovio.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cynovia.project.PayWebViewClient;
import com.cynovia.project.SdkMessage;
import com.cynovia.project.SharedHelpers;
import com.cynovia.project.TaskType;
import com.cynovia.project.WeChatPollTask;
import com.torvovio.api.dto.ReqParams;
import com.torvovio.api.dto.RespParams;
import com.torvovio.api.enums.ErrorCode;
import com.torvovio.api.enums.PayStatus;
import com.torvovio.api.listener.PayResultListener;
import com.torvovio.utils.NativeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayFlowTest {

    private final List<RespParams> results = new ArrayList<>();

    @Before
    public void listen() {
        // Results reach this instance's list only through the static slot, so it is set again
        // before each test rather than left pointing at an earlier instance's list.
        SharedHelpers.helper.value = (PayResultListener) results::add;
        // The static activity list outlives a test in the sandbox; emptying it keeps screens from
        // earlier tests out of it.
        BaseActivity.activities.clear();
    }

    private static Intent pay(String type, String data) {
        ReqParams p = new ReqParams();
        p.orderNo = "T200";
        p.payData = data;
        p.payType = type;
        p.payChannel = "ALI";
        return new Intent().putExtra("payParams", p);
    }

    /** Runs the main looper until a result arrived (tasks and the pay thread run off it). */
    private RespParams awaitResult() throws InterruptedException {
        // After 30 s without a result, remove(0) throws on the empty list instead of waiting
        // forever.
        long end = System.currentTimeMillis() + 30000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Removing rather than reading lets consecutive awaits each take the next result.
        return results.remove(0);
    }

    @Test
    public void alipaySdkPathReportsTheUnpaidAnswerOfPayTask() throws Exception {
        // setup() runs the activity through create, start and resume, which sets off the SDK
        // payment; the test only waits for its answer.
        AliPaySDKActivity activity = Robolectric.buildActivity(AliPaySDKActivity.class, pay("3", "app_id=1&biz_content=x&sign=y")).setup().get();
        RespParams result = awaitResult();
        assertEquals(PayStatus.FAIL, result.payStatus);
        assertFalse("9000".equals(activity.tradeStatus));
        // The activity has finished itself once it has reported.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alipayH5PathLoadsThePageQueriesOnReturnAndReportsEachState() throws Exception {
        ActivityController<AlipayH5Activity> controller = Robolectric.buildActivity(AlipayH5Activity.class, pay("1", "https://pay.example/h5")).setup();
        AlipayH5Activity activity = controller.get();
        // Creation loads the pay link into the WebView and shows the static loading dialog.
        assertEquals("https://pay.example/h5", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(AlipayH5Activity.loadingDialog.isShowing());
        // the page leads to the Alipay app
        assertTrue(new PayWebViewClient(activity).shouldOverrideUrlLoading(activity.webView, "alipays://platformapi/startApp?x=1"));
        assertEquals("alipays://platformapi/startApp?x=1", shadowOf(activity).getNextStartedActivity().getDataString());
        // back from Alipay: the query runs and, with the server address hidden, ends in E999
        controller.pause().resume();
        RespParams queried = awaitResult();
        assertEquals(ErrorCode.E999, queried.errorCode);
        assertTrue(activity.isFinishing());

        // Each message is handled synchronously, so results fill in order. trade_status SUCCESS
        // gives PayStatus.SUCCESS. WAIT_BUYER_PAY and an empty object give the same errorMsg.
        // ORDER_NOT_FOUND passes its own message through, and a permission notice maps to E000.
        activity.handleMessage(new SdkMessage(TaskType.QUERY_RESULT, "SUCCESS", "", "{\"trade_status\":\"SUCCESS\"}"));
        activity.handleMessage(new SdkMessage(TaskType.QUERY_RESULT, "SUCCESS", "", "{\"trade_status\":\"WAIT_BUYER_PAY\"}"));
        activity.handleMessage(new SdkMessage(TaskType.QUERY_RESULT, "SUCCESS", "", "{}"));
        activity.handleMessage(new SdkMessage(TaskType.ORDER_NOT_FOUND, "SUCCESS", "订单不存在", null));
        activity.handleMessage(new SdkMessage(TaskType.permissionNotice, "FAIL", "缺少权限", null));
        assertEquals(PayStatus.SUCCESS, results.get(0).payStatus);
        assertEquals("交易结果未知", results.get(1).errorMsg);
        assertEquals("交易结果未知", results.get(2).errorMsg);
        assertEquals("订单不存在", results.get(3).errorMsg);
        assertEquals(ErrorCode.E000, results.get(4).errorCode);
    }

    @Test
    public void orderRequestEndsInItsErrorPathWhileTheAddressStaysHidden() throws Exception {
        AlipayH5Activity activity = Robolectric.buildActivity(AlipayH5Activity.class, pay("2", "alipays://x")).setup().get();
        // executeTask runs ORDER_REQUEST with the two merchant arguments. Its failure comes back
        // through the listener as E999 with the task-failure message.
        activity.executeTask(TaskType.ORDER_REQUEST, "merchant-data", "merchant-sign");
        RespParams result = awaitResult();
        assertEquals(ErrorCode.E999, result.errorCode);
        assertEquals("SDK任务执行失败", result.errorMsg);
        assertEquals(0, NativeUtils.a);
        // a wrong argument count fails before any request
        assertEquals("SDK请求参数错误", new com.cynovia.project.PaymentOrderRequest().run(new String[] {"merchant-data"}).message);
    }

    @Test
    public void weChatH5PollsUntilFinished() throws Exception {
        // On this screen creation opens the weixin: link as an intent, and no poll timer exists
        // until the user comes back.
        ActivityController<WeChatH5Activity> controller = Robolectric.buildActivity(WeChatH5Activity.class, pay("2", "weixin://wap/pay?prepayid=1")).setup();
        WeChatH5Activity activity = controller.get();
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(activity.timer);
        // an unpaid status keeps it polling
        activity.handleMessage(new SdkMessage(TaskType.QUERY_RESULT, "SUCCESS", "", "{\"trade_status\":\"NOTPAY\"}"));
        // finished stays false and nothing is reported, so a NOTPAY answer neither ends the flow
        // nor reaches the listener.
        assertFalse(activity.finished);
        assertTrue(results.isEmpty());
        // back from WeChat: the timer polls; the query fails here (address hidden) and finishes it
        controller.pause().resume();
        // The failed query both reports E999 and sets finished, after which the activity is
        // finishing.
        assertEquals(ErrorCode.E999, awaitResult().errorCode);
        assertTrue(activity.finished);
        assertTrue(activity.isFinishing());
        // later ticks post nothing
        new WeChatPollTask(activity).run();
        // An idle main looper shows the extra tick posted no message, so no result can follow.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue(results.isEmpty());
    }
}
