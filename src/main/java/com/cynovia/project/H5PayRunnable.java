/*
 * Runs an Alipay H5 payment for a URL on whatever thread executes it, then passes the result to a
 * callback.
 */
package com.cynovia.project;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

public final class H5PayRunnable implements Runnable {
    public final PayTask payTask;
    public final String url;
    public final boolean interceptWithUrl;
    public final H5PayCallback callback;

    public H5PayRunnable(PayTask payTask, String url, boolean interceptWithUrl, H5PayCallback callback) {
        this.payTask = payTask;
        this.url = url;
        this.interceptWithUrl = interceptWithUrl;
        this.callback = callback;
    }

    public final void run() {
        // h5Pay receives an a built from payTask.a, the URL and the tag payInterceptorWithUrl,
        // together with the URL and the intercept flag, and the callback waits until it returns.
        com.alipay.sdk.util.H5PayResultModel result = payTask.h5Pay(new com.alipay.sdk.m.s.a(payTask.a, this.url, "payInterceptorWithUrl"), this.url, this.interceptWithUrl);
        ExceptionLogger.debug("mspl", "inc finished: " + result.resultCode);
        // The callback runs on this same thread, after the result code is logged.
        this.callback.onPayResult(result);
    }
}
