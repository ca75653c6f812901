/*
 * WebView set up for the game page, with calls that run the page's HGLogout and HGPayResult
 * functions and a reset that blanks the view. Script calls pass a WebValueCallback, and the static
 * on*Result methods only write a value to the debug log.
 */
package com.cynovia.base.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynovia.project.WebValueCallback;
import com.cynovia.project.utils.Logger;

import org.json.JSONObject;

/**
 * 游戏网页 : 页面在本控件内跳转 , 壳通过 JS 通知页面登出与支付结果
 */
public class GameWebView extends WebView {

    public GameWebView(Context context) {
        this(context, null);
    }

    public GameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient makes links and redirects load inside this view instead of in an
        // external browser.
        setWebViewClient(new WebViewClient());
    }

    /**
     * 在浏览器 UA 后追加壳标识
     */
    public void setUserAgentString(String userAgent) {
        WebSettings settings = getSettings();
        // Appends to the current agent: agent A and tag T give "A T", and calling again appends T
        // a second time.
        settings.setUserAgentString(settings.getUserAgentString() + " " + userAgent);
    }

    public void callLogout() {
        evaluateJavascript("javascript:HGLogout()", new WebValueCallback(3));
    }

    public void callPayResult(int status, String orderId) {
        // quote turns orderId into a JS string literal, escaping quotes and backslashes; status 1
        // and id o1 give HGPayResult(1,"o1").
        evaluateJavascript("javascript:HGPayResult(" + status + "," + JSONObject.quote(orderId) + ")", new WebValueCallback(2));
    }

    public void clearWebView() {
        stopLoading();
        loadUrl("about:blank");
        clearHistory();
    }

    public static void onEvaluateResult(String value) {
        Logger.debug("Web evaluate --> " + value);
    }

    public static void onInjectResult(String value) {
        Logger.debug("Web inject --> " + value);
    }

    public static void onCallbackResult(String value) {
        Logger.debug("Web pay result --> " + value);
    }

    public static void onEventResult(String value) {
        Logger.debug("Web event --> " + value);
    }
}
