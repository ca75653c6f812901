/*
 * Base for payment methods. A subclass implements pay and reports the outcome with postResult from
 * any thread, which hands a DispatchRunnable to the activity's UI thread. dispatchResult is the
 * static step that calls the listener unless onDestroy has cleared it.
 */
package com.sdk.pay.strategy;

import android.app.Activity;

import com.cynovia.project.DispatchRunnable;

/**
 * 支付方式 : pay 发起支付 , 结果在主线程交给监听
 */
public abstract class AbstractStrategy {

    /**
     * The result codes: 0 for success, negative values for cancel and failure.
     */
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_CANCEL = -1;
    public static final int PAY_FAILED = -2;

    public interface OnPayResultListener {

        void onPayResult(int code, String message);
    }

    protected final Activity activity;

    protected OnPayResultListener listener;

    public AbstractStrategy(Activity activity, OnPayResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public abstract void pay(String payData);

    /** 之后不再回调结果 */
    public void onDestroy() {
        listener = null;
    }

    /** 任意线程调用 , 在主线程回调 */
    protected void postResult(int code, String message) {
        // The DispatchRunnable carries the code, the value 6, this strategy and the message.
        activity.runOnUiThread(new DispatchRunnable(code, 6, this, message));
    }

    public static void dispatchResult(AbstractStrategy strategy, int code, String message) {
        if (strategy.listener != null) {
            strategy.listener.onPayResult(code, message);
        }
    }
}
