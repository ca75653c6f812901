/*
 * Pays through the Alipay SDK. pay runs PayTask on a pool thread because the call blocks while the
 * user is in the Alipay flow. The raw result string then goes back to the UI thread in a
 * SwitchRunnable, and handleResult parses it and reports through dispatchResult.
 */
package com.sdk.pay.strategy;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.cynovia.project.SwitchRunnable;
import com.sdk.common.manager.ThreadPoolManager;

/**
 * 支付宝 App 支付 : 工作线程调用支付宝 SDK , 结果串回主线程解析
 */
public class AlipayStrategy extends AbstractStrategy {

    public AlipayStrategy(Activity activity, OnPayResultListener listener) {
        super(activity, listener);
    }

    @Override
    public void pay(String payData) {
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                // true asks PayTask to show its loading indicator. Any exception from the call
                // becomes PAY_FAILED with its message.
                activity.runOnUiThread(new SwitchRunnable(3, this, new PayTask(activity).pay(payData, true)));
            } catch (Exception e) {
                postResult(PAY_FAILED, "支付宝支付异常 : " + e.getMessage());
            }
        });
    }

    /** 结果串 resultStatus={9000};memo={...};... : 9000 成功 , 6001 取消 , 其余失败 */
    public static void handleResult(AlipayStrategy strategy, String result) {
        String status = "";
        String memo = "";
        // String.valueOf turns a null result into "null", which matches no field and ends as a
        // failure.
        for (String part : String.valueOf(result).split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                // 14 is the length of resultStatus={ and 6 is the length of memo={, so
                // resultStatus={9000} yields 9000.
                status = part.substring(14, part.length() - 1);
            } else if (part.startsWith("memo={") && part.endsWith("}")) {
                memo = part.substring(6, part.length() - 1);
            }
        }
        if ("9000".equals(status)) {
            dispatchResult(strategy, PAY_SUCCESS, "支付成功");
        } else {
            int code = "6001".equals(status) ? PAY_CANCEL : PAY_FAILED;
            // A non-empty memo becomes the message. Example: status 4000 with no memo gives
            // PAY_FAILED and "支付失败 , 4000", while 6001 with no memo gives PAY_CANCEL and "支付取消".
            dispatchResult(strategy, code, memo.isEmpty() ? (code == PAY_CANCEL ? "支付取消" : "支付失败 , " + status) : memo);
        }
    }
}
