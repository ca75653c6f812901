package com.sdk.pay.strategy;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cynovia.project.SwitchRunnable;
import com.sdk.common.manager.ThreadPoolManager;

/**
 * 支付宝 App 支付 : 在工作线程调用支付宝 SDK , 结果串回到主线程解析
 */
public class AlipayStrategy extends AbstractStrategy {

    public AlipayStrategy(Activity activity, OnPayResultListener listener) {
        super(activity, listener);
    }

    @Override
    public void pay(final String payData) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = new PayTask(activity).pay(payData, true);
                    activity.runOnUiThread(new SwitchRunnable(3, AlipayStrategy.this, result));
                } catch (Exception e) {
                    postResult(PAY_FAILED, "支付宝支付异常 : " + e.getMessage());
                }
            }
        });
    }

    /**
     * 解析支付宝结果串 resultStatus={9000};memo={...};result={...}
     * 9000 成功 , 6001 取消 , 其余失败
     */
    public static void handleResult(AlipayStrategy strategy, String result) {
        String status = readField(result, "resultStatus");
        String memo = readField(result, "memo");
        if ("9000".equals(status)) {
            dispatchResult(strategy, PAY_SUCCESS, "支付成功");
        } else if ("6001".equals(status)) {
            dispatchResult(strategy, PAY_CANCEL, TextUtils.isEmpty(memo) ? "支付取消" : memo);
        } else {
            dispatchResult(strategy, PAY_FAILED, TextUtils.isEmpty(memo) ? "支付失败 , " + status : memo);
        }
    }

    static String readField(String result, String key) {
        if (result == null) {
            return "";
        }
        for (String part : result.split(";")) {
            if (part.startsWith(key + "={") && part.endsWith("}")) {
                return part.substring(key.length() + 2, part.length() - 1);
            }
        }
        return "";
    }
}
