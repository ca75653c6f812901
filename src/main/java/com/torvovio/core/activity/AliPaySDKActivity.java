/*
 * Transparent activity for the Alipay SDK pay type. onCreate registers it through initActivity,
 * which reads the request extra and sets an empty layout. It then runs PayRunnable on a new thread
 * and at once queues a result query for the order. handleMessage ignores incoming task messages.
 */
package com.torvovio.core.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;
import com.cynovia.project.DebugTrace;
import com.cynovia.project.PayLoadingDialog;
import com.cynovia.project.LogBuilder;
import com.cynovia.project.PayRunnable;
import com.cynovia.project.SdkMessage;
import com.cynovia.project.StatusHandler;
import com.cynovia.project.TaskType;
import com.torvovio.api.dto.ReqParams;

public class AliPaySDKActivity extends BaseActivity {

	public final StatusHandler statusHandler = new StatusHandler(this, 1);
	/**
	 * Static, so one dialog outlives activity instances; onDestroy dismisses and clears it so the
	 * next instance builds one with its own context.
	 */
	public static PayLoadingDialog loadingDialog;

	public String payType;
	public String payData;
	public String orderNo;

	public String notifyUrl;
	public String channel;
	public String tradeStatus;
	public ReqParams params;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Must come before initActivity, whose initView calls setContentView; requesting a window
		// feature after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		if (loadingDialog == null) {
			loadingDialog = new PayLoadingDialog(this);
		}

		initActivity();
		DebugTrace.trace();
		// PayRunnable works on payData on its own thread, so onCreate returns without waiting for
		// it.
		final Runnable payRunnable = new PayRunnable(7, this, payData);
		// 在子线程中发起支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();

		// The query starts right away, in parallel with the payment thread, not after it finishes.
		executeTask(TaskType.QUERY_RESULT, orderNo);
	}

	@Override
	public final void initData() {
		Bundle extras = getIntent().getExtras();
		params = (ReqParams) extras.getSerializable("payParams");

		payType = params.payType;
		payData = params.payData;
		orderNo = params.orderNo;

		LogBuilder.begin("\npayType:").append(payType).append("\npayData:").append(payData).append("\norderNo:").append(orderNo);
		DebugTrace.trace();
	}

	@Override
	public final void initView() {
		setTheme(android.R.style.Theme_NoTitleBar);
		// A fully transparent background keeps the empty layout invisible over the calling screen.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

		LinearLayout layout = new LinearLayout(this);
		layout.setGravity(Gravity.CENTER);
		setContentView(layout);
	}

	@Override
	public final void onDestroy() {
		DebugTrace.trace();

		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}

		loadingDialog = null;

		super.onDestroy();
	}

	@Override
	public final void handleMessage(SdkMessage message) {
	}

	/**
	 * get the sdk version. 获取SDK版本号
	 * 
	 */
	public void showSdkVersion(View v) {
		PayTask payTask = new PayTask(this);
		String version = payTask.getVersion();
	}
	
}
