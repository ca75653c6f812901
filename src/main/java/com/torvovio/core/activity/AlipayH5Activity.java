/*
 * Runs the Alipay H5 pay types. onCreate makes sure the shared loading dialog exists, then
 * initActivity reads the request. initView then either loads payData in a hidden WebView (type
 * "1") or opens it with a view intent (type "2"). Every second resume, such as the return from
 * Alipay, starts a result query. The task's message comes back to handleMessage, which reports
 * success, failure or error on SharedHelpers.helper and then finishes every registered activity.
 */
package com.torvovio.core.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cynovia.project.DebugTrace;
import com.cynovia.project.ErrorReporter;
import com.cynovia.project.ErrorType;
import com.cynovia.project.PayLoadingDialog;
import com.cynovia.project.LogBuilder;
import com.cynovia.project.Preconditions;
import com.cynovia.project.PayWebViewClient;
import com.cynovia.project.SdkMessage;
import com.cynovia.project.SharedHelpers;
import com.cynovia.project.TaskType;
import com.torvovio.api.dto.ReqParams;
import com.torvovio.api.enums.ErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayH5Activity extends BaseActivity {

    public static PayLoadingDialog loadingDialog;
    /**
     * Counts onResume calls for this instance; only even counts trigger a query.
     */
    public int resumeCount = 0;
    public WebView webView = null;

    public String payType;
    public String payData;
    public String orderNo;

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
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The WebView stays hidden; it only drives the page load while the dialog is showing.
        webView.setVisibility(View.GONE);
        setContentView(webView);

        // payType codes: "1" loads the URL in the WebView, "2" hands it to an outside app, and
        // anything else is reported as unsupported with E999.
        if ("1".equals(payType)) {
            // No null check is needed here, because onCreate creates the dialog before
            // initActivity runs this.
            loadingDialog.setMessage("加载中...");
            loadingDialog.show();
            webView.loadUrl(payData);

            webView.setWebViewClient(new PayWebViewClient(this));
        } else if ("2".equals(payType)) {
            jumpToAlipay(payData);
        } else {
            ErrorReporter.report(ErrorType.NotSupportTransType, null, orderNo, "不匹配的交易类型");
            SharedHelpers.helper.notifyError(ErrorCode.E999, "不匹配的交易类型");
            finishAllActivities();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        DebugTrace.trace();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        if (loadingDialog == null) {
            loadingDialog = new PayLoadingDialog(this);
        }

        initActivity();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();

        resumeCount++;

        // The first resume follows creation and is skipped (count 1). Leaving for Alipay and
        // coming back gives count 2, which queries; count 3 skips and count 4 queries again.
        if (resumeCount % 2 == 0) {
            LogBuilder.begin("开始查询，flag：").append(resumeCount);
            DebugTrace.trace();
            if (webView != null) {
                // Stops any page still loading so it cannot act while the result query runs.
                webView.stopLoading();
            }
            if (loadingDialog != null) {
                loadingDialog.setMessage("正在查询交易结果...");
                loadingDialog.show();
            }
            executeTask(TaskType.QUERY_RESULT, orderNo);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Back is swallowed: with no super call, the activity stays open until a result finishes it.
     */
    @Override
    public final void onBackPressed() {
        DebugTrace.trace();
    }

    @Override
    public final void onDestroy() {
        // Destroys the WebView and drops the reference before the base onDestroy runs.
        if (webView != null) {
            webView.destroy();
        }
        webView = null;

        DebugTrace.trace();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Clearing the static lets the next instance create a dialog tied to itself.
        loadingDialog = null;

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only HOME is consumed; every other key keeps its default handling.
        if (keyCode != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        }

        DebugTrace.trace();
        return true;
    }

    @Override
    public final void handleMessage(SdkMessage message) {
        // Every branch notifies the shared helper and then finishes all registered activities, so
        // any message ends the payment flow.
        switch (message.type) {
            case permissionNotice:
                SharedHelpers.helper.notifyError(ErrorCode.E000, message.message);
                finishAllActivities();
                break;
            case ORDER_NOT_FOUND:
                SharedHelpers.helper.notifyFailure(message.message);
                finishAllActivities();
                break;
            case SERVER_ERROR:
                SharedHelpers.helper.notifyError(ErrorCode.E999, message.message);
                finishAllActivities();
                break;
            case QUERY_RESULT:{
                message.toString();
                DebugTrace.trace();

                String tradeStatus;
                try {
                    JSONObject jsonObject = new JSONObject(message.data);
                    // A missing trade_status key makes get throw JSONException, which the catch
                    // below reports as an unknown result.
                    tradeStatus = (String)jsonObject.get("trade_status");

                    // Only the exact string "SUCCESS" counts as paid; any other status, such as a
                    // pending one, is reported as a failure with an unknown-result message.
                    if ("SUCCESS".equals(tradeStatus)) {
                        DebugTrace.trace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        SharedHelpers.helper.notifySuccess();
                        finishAllActivities();
                    } else {
                        DebugTrace.trace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        SharedHelpers.helper.notifyFailure("交易结果未知");
                        finishAllActivities();
                    }
                }
                catch (JSONException e) {
                    // Malformed data is logged through ErrorReporter with the order number and,
                    // like a non-success status, reported as a failure.
                    ErrorReporter.report(ErrorType.JSONException, e, orderNo, "JSON转换失败");
                    SharedHelpers.helper.notifyFailure("交易结果未知");
                    finishAllActivities();
                }
                break;
            }
            default:
                message.toString();
                DebugTrace.trace();
                SharedHelpers.helper.notifyFailure(message.message);
                finishAllActivities();
                break;
        }
    }


    /**
     * Opens alipayUrl with an ACTION_VIEW intent so the system picks the handling app. An empty
     * URL, or no app that can handle it, ends with E999 and finishes every activity.
     */
    public final void jumpToAlipay(final String alipayUrl) {
        DebugTrace.trace();
        if (Preconditions.isNullOrEmpty(alipayUrl)) {
            SharedHelpers.helper.notifyError(ErrorCode.E999, "跳转支付宝链接不能为空");
            finishAllActivities();
            return;
        }

        // The dialog stays up while the user is in Alipay; on return, onResume's query replaces
        // its message.
        loadingDialog.setMessage("正在跳转支付宝...");
        loadingDialog.show();
        Uri aliUri = Uri.parse(alipayUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, aliUri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(ErrorType.ActivityNotFound, e, orderNo, "跳转支付宝失败");
            SharedHelpers.helper.notifyError(ErrorCode.E999, "跳转支付宝失败");
            finishAllActivities();
        }
    }
}
