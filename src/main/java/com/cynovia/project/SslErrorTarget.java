package com.cynovia.project;

import android.app.Activity;
import android.webkit.SslErrorHandler;

/**
 * What the Alipay web client's SSL error prompt acts on: the activity, the WebView's pending
 * SslErrorHandler and the client (com.alipay.sdk.m.x.d) whose pay context records the decision.
 */
public final class SslErrorTarget {

    public final com.alipay.sdk.m.x.d client;
    public final Activity activity;
    public final SslErrorHandler errorHandler;

    public SslErrorTarget(com.alipay.sdk.m.x.d client, Activity activity, SslErrorHandler errorHandler) {
        this.client = client;
        this.activity = activity;
        this.errorHandler = errorHandler;
    }
}
