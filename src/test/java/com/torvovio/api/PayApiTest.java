/*
 * Checks how PayApi dispatches a payment request to an activity chosen by channel and type, how it
 * rejects bad input, and how its SDK configuration check behaves. Each case builds ReqParams with
 * order number T100, calls toPay, and reads the next activity started on the application; null
 * means nothing was started. Results sent to the registered listener collect in the results list,
 * and toasts are read through ShadowToast, so each rejection can be checked by its toast, its
 * listener result, or both.
 */
package com.torvovio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cynovia.project.RequiredPermissions;
import com.cynovia.project.AppContext;
import com.cynovia.project.SharedHelpers;
import com.torvovio.api.dto.ReqParams;
import com.torvovio.api.dto.RespParams;
import com.torvovio.api.enums.ErrorCode;
import com.torvovio.api.enums.PayStatus;
import com.torvovio.core.activity.AliPaySDKActivity;
import com.torvovio.core.activity.AlipayH5Activity;
import com.torvovio.core.activity.WeChatH5Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayApiTest {

    /**
     * Receives every RespParams passed to the pay result listener; an empty list after toPay means
     * no result was reported.
     */
    private final List<RespParams> results = new ArrayList<>();

    /** AppContext keeps the first application it finds; an earlier test's is not this one's. */
    @Before
    public void forgetEarlierApplication() {
        AppContext.application = null;
    }

    private static ReqParams params(String channel, String type, String data) {
        ReqParams p = new ReqParams();
        p.orderNo = "T100";
        p.payData = data;
        p.payType = type;
        p.payChannel = channel;
        return p;
    }

    /**
     * Returns null when toPay started no activity, which the rejection cases rely on.
     */
    private Intent payAndTakeStarted(ReqParams p) {
        PayApi.getInstance().toPay(p);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void toPayStartsTheActivityOfEachChannelAndType() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers an activity that resolves the alipays: scheme in this sandbox's package
        // manager, so the Alipay cases below run with such a handler present.
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        PayApi.getInstance().setPayResultListener(results::add);

        // Channel WX with type 1 maps to WeChatH5Activity, and the request travels as the
        // serializable extra payParams, whose orderNo is checked.
        Intent wx = payAndTakeStarted(params("WX", "1", "https://wx.example/pay"));
        assertEquals(WeChatH5Activity.class.getName(), wx.getComponent().getClassName());
        assertEquals("T100", ((ReqParams) wx.getSerializableExtra("payParams")).orderNo);
        // ALI with type 2 maps to the Alipay H5 activity and ALI with type 3 to the Alipay SDK
        // activity.
        assertEquals(AlipayH5Activity.class.getName(), payAndTakeStarted(params("ALI", "2", "alipays://x")).getComponent().getClassName());
        assertEquals(AliPaySDKActivity.class.getName(), payAndTakeStarted(params("ALI", "3", "app_id=1")).getComponent().getClassName());
        // A successful dispatch reports nothing to the listener.
        assertTrue(results.isEmpty());

        // WeChat has no SDK type: toast, then FAIL/E002 to the listener, nothing started
        assertNull(payAndTakeStarted(params("WX", "3", "x")));
        assertEquals("不支持的交易方式", ShadowToast.getTextOfLatestToast());
        assertEquals(PayStatus.FAIL, results.get(0).payStatus);
        assertEquals(ErrorCode.E002, results.get(0).errorCode);
    }

    @Test
    public void anEmptyFieldIsAnsweredWithItsToastOnly() {
        PayApi.getInstance().setPayResultListener(results::add);
        // A pay link of a single space is rejected like an empty one: no activity is started and
        // no listener result is sent, only the toast.
        assertNull(payAndTakeStarted(params("ALI", "1", " ")));
        assertEquals("支付链接不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
    }

    @Test
    public void checkSDKConfigFailsOnAMissingPermission() {
        PayApi api = PayApi.getInstance().setPayResultListener(results::add);
        // The required permission list is shared static state. Adding CAMERA, which the test
        // manifest does not declare, makes the check fail on permissions. The finally block
        // removes it so later checks and tests see the list unchanged.
        ArrayList<String> required = (ArrayList<String>) RequiredPermissions.callback.value;
        required.add("android.permission.CAMERA");
        try {
            assertFalse(api.checkSDKConfig());
            assertEquals("请在AndroidManifest中添加所需权限", ShadowToast.getTextOfLatestToast());
        } finally {
            required.remove("android.permission.CAMERA");
        }
        // the manifest declares the rest; then the native library is missing here
        assertFalse(api.checkSDKConfig());
        assertEquals("加载动态库失败", ShadowToast.getTextOfLatestToast());
        // No helper is stored when the check fails at the library step.
        assertNull(SharedHelpers.helper.value);
    }
}
