package com.faw.sdk.ui.pay;

import android.app.Activity;
import android.view.View;

import com.cynovia.project.FawSdkManager;
import com.faw.sdk.ui.FawDialog;
import com.sdk.pay.models.OrderInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The order and the pay types of the pay state answer (sdk.pay.getPayState). Closing it gives up
 * the payment (-4); a pay result closes it (code 29).
 */
public class PayDialog extends FawDialog {

    public final OrderInfo orderInfo;
    public final String payState;

    public PayDialog(Activity activity, OrderInfo orderInfo, String payState) {
        super(activity, "支付");
        this.orderInfo = orderInfo;
        this.payState = payState;
        setCancelable(false);
    }

    @Override
    public void initData() {
        addText("金额 : ¥" + orderInfo.getPrice());
        try {
            JSONArray types = new JSONObject(payState).getJSONArray("payTypes");
            for (int i = 0; i < types.length(); i++) {
                addText("支付方式 : " + types.getString(i));
            }
        } catch (Exception e) {
            addText(payState);
        }
    }

    @Override
    public void onClick(View v) {
        FawSdkManager.getInstance().notifyResult(-4, "取消支付");
    }
}
