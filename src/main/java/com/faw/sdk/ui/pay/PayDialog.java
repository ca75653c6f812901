package com.faw.sdk.ui.pay;

import android.app.Activity;
import android.view.View;

import com.cynovia.project.FawSdkManager;
import com.faw.sdk.ui.FawDialog;
import com.sdk.pay.PayStrategyContext;
import com.sdk.pay.models.OrderInfo;
import com.sdk.pay.strategy.AbstractStrategy;
import com.sdk.pay.strategy.AlipayStrategy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The order and the pay types of the pay state answer (sdk.pay.getPayState). A type asks the faw
 * server for the order's pay data (sdk.pay.order) and pays it with the type's strategy through
 * PayStrategyContext: paid goes to FawSdkManager.onPayResult, cancelled (-4) and failed (-3) to
 * notifyResult. Closing it gives up the payment (-4); a pay result closes it (code 29).
 */
public class PayDialog extends FawDialog {

    public final OrderInfo orderInfo;
    public final String payState;
    /** the chosen type's strategy, once the pay data came */
    public AbstractStrategy strategy;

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
                String type = types.getString(i);
                addButton(content, "alipay".equals(type) ? "支付宝支付" : type, v -> pay(type));
            }
        } catch (Exception e) {
            addText(payState);
        }
    }

    void pay(String type) {
        if (!"alipay".equals(type)) {
            toast("暂不支持该支付方式");
            return;
        }
        send("sdk.pay.order", data -> {
            orderInfo.setOrderId(field(data, "orderId"));
            PayStrategyContext.pay(strategy = new AlipayStrategy(mActivity, this::onPayResult), field(data, "payData"));
        }, "username", orderInfo.getUserName(), "cpOrderId", orderInfo.getCpOrderId(), "price", orderInfo.getPrice(), "payType", type);
    }

    void onPayResult(int code, String message) {
        FawSdkManager sdk = FawSdkManager.getInstance();
        if (code == AbstractStrategy.PAY_SUCCESS) {
            sdk.onPayResult(orderInfo);
        } else {
            sdk.notifyResult(code == AbstractStrategy.PAY_CANCEL ? -4 : -3, message);
        }
    }

    @Override
    public void onClick(View v) {
        FawSdkManager.getInstance().notifyResult(-4, "取消支付");
    }
}
