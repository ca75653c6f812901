package com.cynovia.project;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.torvovio.core.activity.AliPaySDKActivity;

import java.util.Map;

/**
 * Background work of the pay activities, selected by kind. Kind 7: pays the Alipay order string
 * with the Alipay SDK (blocking) and posts the result map to the activity's status handler.
 */
public final class PayRunnable implements Runnable {

    public static final int KIND_ALIPAY_SDK = 7;

    public final int kind;
    public final AliPaySDKActivity activity;
    public final String data;

    public PayRunnable(int kind, AliPaySDKActivity activity, String data) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        switch (kind) {
            case KIND_ALIPAY_SDK: {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(data, true);
                Message message = Message.obtain();
                message.what = activity.statusHandler.what;
                message.obj = result;
                activity.statusHandler.sendMessage(message);
                break;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
