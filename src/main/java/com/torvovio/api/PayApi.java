/*
 * Entry point for starting a payment. A singleton validates the four request fields, checks that
 * it runs on the main thread and that the needed wallet app can be found, then starts one of three
 * payment activities with the request as an extra. Results and errors reach the caller through the
 * listener that setPayResultListener stored in SharedHelpers.helper, so that listener is set
 * before toPay. checkSDKConfig separately verifies manifest permissions and loads the native
 * library.
 */
package com.torvovio.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.cynovia.project.RequiredPermissions;
import com.cynovia.project.AppContext;
import com.cynovia.project.DebugTrace;
import com.cynovia.project.DispatchCallback;
import com.cynovia.project.LogBuilder;
import com.cynovia.project.Preconditions;
import com.cynovia.project.SharedHelpers;
import com.torvovio.api.dto.ReqParams;
import com.torvovio.api.dto.RespParams;
import com.torvovio.api.enums.ErrorCode;
import com.torvovio.api.enums.PayChannels;
import com.torvovio.api.enums.PayStatus;
import com.torvovio.api.enums.PayType;
import com.torvovio.api.listener.PayResultListener;
import com.torvovio.core.activity.AliPaySDKActivity;
import com.torvovio.core.activity.AlipayH5Activity;
import com.torvovio.core.activity.WeChatH5Activity;

import java.util.ArrayList;
import java.util.Iterator;

public class PayApi {

    private PayApi(){}

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    public static class SingletonHolder{
        private static final PayApi instance = new PayApi();

        private SingletonHolder() {}
    }

    public static PayApi getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Convenience overload that packs four strings into a ReqParams. Unlike the other overload, it
     * shows one generic toast when any field is null or empty instead of naming the field.
     */
    public void toPay(String orderNo, String payData, String payType, String payChannel) {
        if (Preconditions.isNullOrEmpty(orderNo) || Preconditions.isNullOrEmpty(payData) || Preconditions.isNullOrEmpty(payType) || Preconditions.isNullOrEmpty(payChannel)) {
            Toast.makeText(AppContext.getApplication(), "请传入支付请求参数", Toast.LENGTH_LONG).show();
            return;
        }

        ReqParams params = new ReqParams();
        params.orderNo = orderNo;
        params.payData = payData;
        params.payType = payType;
        params.payChannel = payChannel;

        // initSDK notifies the listener only for a missing wallet app; a call from the wrong
        // thread reaches the caller only as a toast.
        if (initSDK(params)) {
            startPay(params);
        } else {
            Toast.makeText(AppContext.getApplication(), "SDK初始化失败，请根据对接文档检查后再发起调用", Toast.LENGTH_LONG).show();
        }
    }

    public void toPay(ReqParams params) {
        DebugTrace.trace();
        // Fields are checked in turn and the first empty one stops the call with its own toast, so
        // a request missing both orderNo and payData reports only orderNo.
        if (params == null) {
            Toast.makeText(AppContext.getApplication(), "请传入支付请求参数", Toast.LENGTH_LONG).show();
            return;
        }
        if (Preconditions.isNullOrEmpty(params.orderNo)) {
            Toast.makeText(AppContext.getApplication(), "交易流水号不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (Preconditions.isNullOrEmpty(params.payData)) {
            Toast.makeText(AppContext.getApplication(), "支付链接不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (Preconditions.isNullOrEmpty(params.payType)) {
            Toast.makeText(AppContext.getApplication(), "支付凭证类型不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (Preconditions.isNullOrEmpty(params.payChannel)) {
            Toast.makeText(AppContext.getApplication(), "支付渠道不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        if (initSDK(params)) {
            startPay(params);
        } else {
            DebugTrace.trace();
            Toast.makeText(AppContext.getApplication(), "SDK初始化失败，请根据对接文档检查后再发起调用", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns false when called off the main thread or when the chosen channel's app cannot be
     * found. Every other channel and type passes through to startPay, which does its own routing.
     */
    private boolean initSDK(ReqParams params) {
        DebugTrace.trace();
        // A background caller gets false here with no listener callback.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Toast.makeText(AppContext.getApplication(), "请在主线程调用SDK", Toast.LENGTH_LONG).show();
            DebugTrace.trace();
            return false;
        }

        // WeChat presence is checked for every pay type, including the SDK type that startPay
        // later rejects.
        if (PayChannels.WX.getCode().equals(params.payChannel)) {
            Context context = AppContext.getApplication();
            boolean installed;
            try {
                installed = context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES) != null;
            } catch (PackageManager.NameNotFoundException e) {
                // 查询失败时视为已安装
                installed = true;
            }
            if (!installed) {
                SharedHelpers.helper.notifyError(ErrorCode.E001, "未安装微信客户端");
                return false;
            }
            AppContext.getApplication().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        } else if (PayChannels.ALI.getCode().equals(params.payChannel) && !PayType.SDK.getCode().equals(params.payType)) {
            Context context = AppContext.getApplication();
            Uri uri = Uri.parse("alipays://platformapi/startApp");
            if (new Intent(Intent.ACTION_VIEW, uri).resolveActivity(context.getPackageManager()) == null) {
                SharedHelpers.helper.notifyError(ErrorCode.E001, "未安装支付宝客户端");
                return false;
            }
            AppContext.getApplication().getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
        }

        return true;
    }

    /**
     * Routing: WX with a non-SDK type goes to WeChatH5Activity, ALI with a non-SDK type to
     * AlipayH5Activity, and ALI with SDK to AliPaySDKActivity. For example, WX with the SDK type
     * code, or any other channel code, falls to the final branch.
     */
    private void startPay(ReqParams params) {
        String payType = params.payType;
        String payChannel = params.payChannel;

        LogBuilder.begin("开始发起支付：").append(payType).append(payChannel);
        DebugTrace.trace();

        Intent intent;
        Bundle extras = new Bundle();
        // Each activity's initData reads the request back from this "payParams" extra, so the key
        // must match there.
        extras.putSerializable("payParams", params);
        if (PayChannels.WX.getCode().equals(payChannel) && !PayType.SDK.getCode().equals(payType)) {
            intent = new Intent(AppContext.getApplication(), WeChatH5Activity.class);
        } else if (PayChannels.ALI.getCode().equals(payChannel) && !PayType.SDK.getCode().equals(payType)) {
            intent = new Intent(AppContext.getApplication(), AlipayH5Activity.class);
        } else if (PayChannels.ALI.getCode().equals(payChannel) && PayType.SDK.getCode().equals(payType)) {
            intent = new Intent(AppContext.getApplication(), AliPaySDKActivity.class);
        } else {
            Toast.makeText(AppContext.getApplication(), "不支持的交易方式", Toast.LENGTH_LONG).show();
            // The listener is the value that setPayResultListener stored; with none set, the
            // unsupported case ends with only the toast.
            DispatchCallback callback = SharedHelpers.helper;
            if (callback.value != null) {
                RespParams result = new RespParams();
                result.payStatus = PayStatus.FAIL;
                result.errorCode = ErrorCode.E002;
                ((PayResultListener) callback.value).onPayResult(result);
            }
            return;
        }

        intent.putExtras(extras);
        // Starting an activity from the application context rather than from an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApplication().startActivity(intent);

        DebugTrace.trace();
    }

    /**
     * Every permission in RequiredPermissions.callback.value must appear in the manifest's
     * requested permissions, compared case-insensitively. For example, required [INTERNET, CAMERA]
     * with only INTERNET declared gives matched 1 against size 2, so false. Any exception during
     * the check counts as not configured. Only after that passes is the native library loaded.
     */
    public boolean checkSDKConfig() {
        DispatchCallback callback = RequiredPermissions.callback;
        Context context = AppContext.getApplication();
        // 检查所需权限是否都已在清单中声明
        boolean configured;
        try {
            String[] requestedPermissions = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // callback.value is treated as a list of permission-name strings; any other type
            // throws ClassCastException and counts as not configured.
            Iterator iterator = ((ArrayList) callback.value).iterator();
            int matched = 0;
            while (iterator.hasNext()) {
                String permission = (String) iterator.next();
                // The break counts each required entry at most once. A manifest that declares no
                // permissions leaves requestedPermissions null, so this loop throws and the check
                // fails.
                for (String requested : requestedPermissions) {
                    if (requested.equalsIgnoreCase(permission)) {
                        matched++;
                        break;
                    }
                }
            }
            configured = matched == ((ArrayList) callback.value).size();
        } catch (Exception e) {
            e.getMessage();
            DebugTrace.trace();
            // The shared helper is reset on both failure paths before false is returned.
            SharedHelpers.helper.reset();
            configured = false;
        }

        if (!configured) {
            Toast.makeText(AppContext.getApplication(), "请在AndroidManifest中添加所需权限", Toast.LENGTH_SHORT).show();
            DebugTrace.trace();
            return false;
        }

        DebugTrace.trace();
        try {
            // The name maps to libpay-sdk-lib.so among the app's native libraries. Throwable is
            // caught because a missing library raises UnsatisfiedLinkError, which is an Error
            // rather than an Exception.
            System.loadLibrary("pay-sdk-lib");
        } catch (Throwable e) {
            SharedHelpers.helper.reset();
            Log.e("so_error", e.getMessage());
            DebugTrace.trace();
            Toast.makeText(AppContext.getApplication(), "加载动态库失败", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Stores the listener in the shared SharedHelpers.helper slot, replacing any earlier one, and
     * returns this so calls can be chained.
     */
    public PayApi setPayResultListener(PayResultListener listener) {
        SharedHelpers.helper.value = listener;

        return this;
    }
}
