/*
 * ValueCallback that routes a received string to one of four static GameWebView result handlers,
 * picked by callbackType.
 */
package com.cynovia.project;

import android.webkit.ValueCallback;

import com.cynovia.base.web.GameWebView;

public final class WebValueCallback implements ValueCallback<String> {
    public final int callbackType;

    public WebValueCallback(int callbackType) {
        this.callbackType = callbackType;
    }

    @Override
    public void onReceiveValue(String value) {
        // 0 goes to evaluate, 1 to inject and 2 to callback; every other value, including
        // negatives, goes to onEventResult.
        switch (callbackType) {
            case 0:
                GameWebView.onEvaluateResult(value);
                break;
            case 1:
                GameWebView.onInjectResult(value);
                break;
            case 2:
                GameWebView.onCallbackResult(value);
                break;
            default:
                GameWebView.onEventResult(value);
                break;
        }
    }
}
