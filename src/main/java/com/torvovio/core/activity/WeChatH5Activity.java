/*
 * Runs one WeChat H5 payment in an activity with no visible content. initData reads the ReqParams
 * from the intent and initView starts the jump. onResume starts polling on the return, and
 * handleMessage turns each query answer into the final result. Every ending path sets finished
 * before reporting through SharedHelpers.helper and calling finishAllActivities. onDestroy sets it
 * too, so answers arriving afterwards are ignored.
 */
package com.torvovio.core.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynovia.project.DebugTrace;
import com.cynovia.project.ErrorReporter;
import com.cynovia.project.ErrorType;
import com.cynovia.project.PayLoadingDialog;
import com.cynovia.project.LogBuilder;
import com.cynovia.project.Preconditions;
import com.cynovia.project.SdkMessage;
import com.cynovia.project.SharedHelpers;
import com.cynovia.project.TaskType;
import com.cynovia.project.WeChatPollTask;
import com.torvovio.api.dto.ReqParams;
import com.torvovio.api.enums.ErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;

/**
 * WeChat H5 payment. payType "1" loads payData in a hidden WebView until it leads to a weixin://
 * link, "2" opens payData as that link directly. On the return from WeChat a timer polls the trade
 * status (WeChatPollTask posts message 1 to {@link #handler}) until it is known or
 * {@link #MAX_POLLS} queries were answered without a paid status; then the activity is marked
 * finished and the listener is told once.
 */
public class WeChatH5Activity extends BaseActivity {

    /**
     * Ticks start at 0 and repeat every 2000 ms, so the tenth query starts no earlier than about
     * 18 seconds into polling.
     */
    public static final long POLL_INTERVAL_MS = 2000;
    public static final int MAX_POLLS = 10;

    /**
     * Static, so instances share one dialog; onCreate builds it only when it is null, and
     * onDestroy dismisses and clears it.
     */
    public static PayLoadingDialog loadingDialog;
    public WebView webView = null;

    public String payType;
    public String payData;
    public String orderNo;

    /**
     * Counts onResume calls; a count of 2 marks the return from WeChat.
     */
    public int resumeCount = 0;
    /** Set once the result is reported; later timer ticks post nothing. */
    public volatile boolean finished = false;
    /** Number of status queries answered so far. */
    public int pollCount = 0;
    /** A query is under way; ticks meanwhile start no second one. */
    public boolean querying = false;
    public Timer timer;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Ticks arrive from the timer thread as message 1, so finished, querying and the query
            // call are handled on the main thread. querying drops ticks while an answer is
            // pending, so queries never overlap.
            if (msg.what == 1 && !finished && !querying) {
                querying = true;
                executeTask(TaskType.QUERY_RESULT, orderNo);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // super.onCreate and initActivity.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        if (loadingDialog == null) {
            loadingDialog = new PayLoadingDialog(this);
        }

        initActivity();
    }

    @Override
    public final void initData() {
        Bundle extras = getIntent().getExtras();
        ReqParams params = (ReqParams) extras.getSerializable("payParams");

        payType = params.payType;
        payData = params.payData;
        orderNo = params.orderNo;

        LogBuilder.begin("\npayType:").append(payType).append("\npayData:").append(payData).append("\norderNo:").append(orderNo);
        DebugTrace.trace();
    }

    @Override
    public final void initView() {
        setTheme(android.R.style.Theme_Holo_InputMethod);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The WebView stays hidden and only follows the page's redirects until a weixin: link
        // appears.
        webView.setVisibility(View.GONE);
        setContentView(webView);

        if ("1".equals(payType)) {
            loadingDialog.setMessage("加载中...");
            loadingDialog.show();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // http and https pages, and a null url, are left to the WebView: returning
                    // false lets it load them itself.
                    if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                        return false;
                    }
                    // Any other scheme is swallowed by returning true, and only weixin: links are
                    // passed on to WeChat.
                    if (url.startsWith("weixin:")) {
                        jumpToWeChat(url);
                    }
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // The request overload delegates to the string one, so every URL goes through
                    // the same checks.
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                }
            });
            webView.loadUrl(payData);
        } else if ("2".equals(payType)) {
            jumpToWeChat(payData);
        } else {
            // Any payType other than 1 or 2 is reported and ends the payment at once with E999.
            ErrorReporter.report(ErrorType.NotSupportTransType, null, orderNo, "不匹配的交易类型");
            endWithError(ErrorCode.E999, "不匹配的交易类型");
        }
    }

    public final void jumpToWeChat(String url) {
        DebugTrace.trace();
        if (Preconditions.isNullOrEmpty(url)) {
            endWithError(ErrorCode.E999, "跳转微信链接不能为空");
            return;
        }
        loadingDialog.setMessage("正在跳转微信...");
        loadingDialog.show();
        try {
            // ACTION_VIEW on the weixin: URI opens WeChat; when no app handles it, the payment
            // ends with E999.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(ErrorType.ActivityNotFound, e, orderNo, "跳转微信失败");
            endWithError(ErrorCode.E999, "跳转微信失败");
        }
    }

    /**
     * The first resume is the launch; the next one is the return from WeChat, which starts the
     * polling once.
     */
    @Override
    public final void onResume() {
        super.onResume();

        resumeCount++;
        // The timer == null check starts polling only once even if the activity resumes again, and
        // !finished skips polling when an error has already ended the payment.
        if (resumeCount >= 2 && timer == null && !finished) {
            LogBuilder.begin("开始轮询交易结果，flag：").append(resumeCount);
            DebugTrace.trace();
            if (webView != null) {
                // Stops the hidden page so it cannot fire another redirect while the result is
                // being polled.
                webView.stopLoading();
            }
            if (loadingDialog != null) {
                loadingDialog.setMessage("正在查询交易结果...");
                loadingDialog.show();
            }
            // A daemon timer whose first run is immediate and which then repeats every
            // POLL_INTERVAL_MS.
            timer = new Timer("WeChatPoll", true);
            timer.schedule(new WeChatPollTask(this), 0, POLL_INTERVAL_MS);
        }
    }

    /** The back key does not close the payment screen. */
    @Override
    public final void onBackPressed() {
        DebugTrace.trace();
    }

    @Override
    public final void onDestroy() {
        // finished is set first, so a tick or an answer that arrives during teardown starts or
        // reports nothing.
        finished = true;
        if (timer != null) {
            timer.cancel();
        }
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Clearing the static dialog makes the next onCreate build one for its own activity.
        loadingDialog = null;

        super.onDestroy();
    }

    @Override
    public final void handleMessage(SdkMessage message) {
        // Every answer clears querying, so the next tick can start a new query even when this one
        // failed.
        querying = false;
        if (finished) {
            return;
        }
        switch (message.type) {
            case permissionNotice:
                endWithError(ErrorCode.E000, message.message);
                break;
            case SERVER_ERROR:
                endWithError(ErrorCode.E999, message.message);
                break;
            case QUERY_RESULT:
                // Only query answers count toward MAX_POLLS; a server error ends the payment at
                // once.
                pollCount++;
                try {
                    // An answer without trade_status throws JSONException and ends the payment
                    // like unparsable data.
                    String tradeStatus = (String) new JSONObject(message.data).get("trade_status");
                    // SUCCESS reports success at any count. Any other status keeps polling until
                    // the tenth answer, which reports 交易结果未知.
                    if ("SUCCESS".equals(tradeStatus)) {
                        finished = true;
                        SharedHelpers.helper.notifySuccess();
                        finishAllActivities();
                    } else if (pollCount >= MAX_POLLS) {
                        finished = true;
                        SharedHelpers.helper.notifyFailure("交易结果未知");
                        finishAllActivities();
                    }
                } catch (JSONException e) {
                    ErrorReporter.report(ErrorType.JSONException, e, orderNo, "JSON转换失败");
                    finished = true;
                    SharedHelpers.helper.notifyFailure("交易结果未知");
                    finishAllActivities();
                }
                break;
            // Any other message type ends the payment as a failure carrying that message.
            default:
                finished = true;
                SharedHelpers.helper.notifyFailure(message.message);
                finishAllActivities();
                break;
        }
    }

    /**
     * The exit shared by the error paths; unlike the failure paths, it reports an ErrorCode with
     * its message.
     */
    private void endWithError(ErrorCode code, String message) {
        finished = true;
        SharedHelpers.helper.notifyError(code, message);
        finishAllActivities();
    }
}
