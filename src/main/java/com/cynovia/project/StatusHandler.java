package com.cynovia.project;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torvovio.core.activity.AliPaySDKActivity;

import java.util.Map;

/**
 * Takes the Alipay SDK result on the main thread: resultStatus "9000" is a success, any other
 * status a failure with the SDK's memo; either way the pay activities are finished.
 */
public final class StatusHandler extends Handler {

    public final AliPaySDKActivity activity;
    /** The message code of the pay result this handler answers. */
    public final int what;

    public StatusHandler(AliPaySDKActivity activity, int what) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != what) {
            super.handleMessage(msg);
            return;
        }
        Map<String, String> result = (Map<String, String>) msg.obj;
        String status = result == null ? null : result.get("resultStatus");
        String memo = result == null ? null : result.get("memo");
        activity.tradeStatus = status;
        LogBuilder.begin("支付宝支付结果：").append(result);
        DebugTrace.trace();
        if ("9000".equals(status)) {
            SharedHelpers.helper.notifySuccess();
        } else {
            SharedHelpers.helper.notifyFailure(Checks.isEmpty(memo) ? "支付失败(" + status + ")" : memo);
        }
        activity.finishAllActivities();
    }
}
