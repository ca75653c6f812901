package com.cynovia.project;

import android.webkit.ValueCallback;

import com.cynovia.base.web.GameWebView;

public final class WebValueCallback implements ValueCallback<String> {
    public final int callbackType;

    public WebValueCallback(int callbackType) {
        this.callbackType = callbackType;
    }

    @Override
    public void onReceiveValue(String o) {
        switch (callbackType) {
            case 0:
                GameWebView.onEvaluateResult(o);
                break;
            case 1:
                GameWebView.onInjectResult(o);
                break;
            case 2:
                GameWebView.onCallbackResult(o);
                break;
            default:
                GameWebView.onEventResult(o);
                break;
        }
    }
}
