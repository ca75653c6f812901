/*
 * Keeps at most one active payment strategy. pay first ends the previous one through onDestroy, so
 * a late result from it reaches no listener, and then starts the new one, all while holding the
 * class lock.
 */
package com.sdk.pay;

import com.sdk.pay.strategy.AbstractStrategy;

/**
 * 当前支付 : 一次一笔 , 新支付或页面销毁时结束前一笔
 */
public final class PayStrategyContext {

    private static AbstractStrategy strategy;

    public static synchronized void pay(AbstractStrategy payStrategy, String payData) {
        onDestroy();
        strategy = payStrategy;
        payStrategy.pay(payData);
    }

    /** 之后到达的结果不再回调 */
    public static synchronized void onDestroy() {
        if (strategy != null) {
            strategy.onDestroy();
            strategy = null;
        }
    }
}
