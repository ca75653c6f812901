package com.sdk.pay;

import com.sdk.pay.strategy.AbstractStrategy;

/**
 * 当前支付方式 : 一次只进行一笔支付 , 页面销毁时结束
 */
public final class PayStrategyContext {

    private static AbstractStrategy strategy;

    private PayStrategyContext() {
    }

    public static synchronized void pay(AbstractStrategy payStrategy, String payData) {
        if (strategy != null && strategy != payStrategy) {
            strategy.onDestroy();
        }
        strategy = payStrategy;
        payStrategy.pay(payData);
    }

    /**
     * 结束当前支付 , 之后到达的结果不再回调
     */
    public static synchronized void onDestroy() {
        if (strategy != null) {
            strategy.onDestroy();
            strategy = null;
        }
    }
}
