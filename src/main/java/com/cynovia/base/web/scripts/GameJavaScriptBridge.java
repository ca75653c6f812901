/*
 * Object exposed to the page's script: it hands back the current user as JSON and turns each page
 * request into a ShellEvent posted through the hosting activity. The annotated methods run on the
 * WebView's bridge thread, not the UI thread.
 */
package com.cynovia.base.web.scripts;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.pillow.ui.BaseActivity;
import com.cynovia.base.models.account.UserAccount;
import com.cynovia.base.models.event.ShellCode;
import com.cynovia.base.models.event.ShellEvent;

/**
 * 页面中的 HGClientMethod : 页面调用转为 ShellEvent 交给游戏页
 */
public class GameJavaScriptBridge {

    private final Activity activity;

    private final UserAccount userAccount;

    public GameJavaScriptBridge(Activity activity, UserAccount userAccount) {
        this.activity = activity;
        this.userAccount = userAccount;
    }

    /**
     * 当前用户 JSON , 页面上报与支付时带回其中的 user
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Gson leaves null fields out, so unset parts of the account are simply absent from the
        // JSON.
        return new Gson().toJson(userAccount);
    }

    /**
     * {"dataType":1..5,"user":{...},"role":{...}}
     */
    @JavascriptInterface
    public void submitRoleInfo(String data) {
        post(new ShellEvent(ShellCode.SUBMIT_ROLE_INFO, data));
    }

    /**
     * {"user":{...},"pay":{...}}
     */
    @JavascriptInterface
    public void pay(String data) {
        post(new ShellEvent(ShellCode.ORDER_PAY, data));
    }

    @JavascriptInterface
    public void switchAccount() {
        post(new ShellEvent(ShellCode.SWITCH_ACCOUNT));
    }

    @JavascriptInterface
    public void exitGame() {
        post(new ShellEvent(ShellCode.EXIT));
    }

    /**
     * The activity must be a BaseActivity, or the cast throws ClassCastException on the first page
     * call.
     */
    private void post(ShellEvent event) {
        ((BaseActivity<?>) activity).postMessage(event);
    }
}
