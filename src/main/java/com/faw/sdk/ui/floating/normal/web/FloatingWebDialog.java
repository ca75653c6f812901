package com.faw.sdk.ui.floating.normal.web;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cynovia.project.RequestClient;
import com.faw.sdk.ui.FawDialog;
import com.sdk.common.utils.DimensionsUtils;

/**
 * A web page of the faw server: url is an address or a page name under the server's base address
 * ("user", "bbs", "gifts", "news", "treaty/" and a TreatyType name), under its title (else the url).
 */
public class FloatingWebDialog extends FawDialog {

    public final String url;
    public WebView webView;

    public FloatingWebDialog(Activity activity, String url, boolean cancelable) {
        this(activity, url, url, cancelable);
    }

    public FloatingWebDialog(Activity activity, String title, String url, boolean cancelable) {
        super(activity, title);
        this.url = url;
        setCancelable(cancelable);
    }

    @Override
    public void initData() {
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        content.addView(webView, new LinearLayout.LayoutParams(-1, DimensionsUtils.dp2px(300)));
        webView.loadUrl(url.contains("://") ? url : RequestClient.getInstance().baseUrl + url);
    }

    public void onActivityResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onActivityPause() {
        if (webView != null) {
            webView.onPause();
        }
    }
}
