package com.cynovia.project;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvovio.core.activity.AlipayH5Activity;

/**
 * Client of the Alipay H5 page: http(s) pages load in the WebView, an Alipay app link
 * (alipays:// or alipay://) is handed to the activity's jump to the Alipay app.
 */
public final class PayWebViewClient extends WebViewClient {

    public final AlipayH5Activity activity;

    public PayWebViewClient(AlipayH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        if (url.startsWith("alipays:") || url.startsWith("alipay:")) {
            activity.jumpToAlipay(url);
        }
        // other schemes are not loaded in the page
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
