/*
 * Runnable for the two ends of a payment state check run for FawSdkManager. Action 0 closes the
 * loading dialog, posts dialog code 29 and then reports the order's CP order id to the channel
 * listener, unless the order is an inside recharge. Any other action shows a loading dialog and
 * requests the pay state for the current user and the order's price. The reply is handed to
 * SdkCallbackHub with code 19, wrapped in CallbackWrapper with code 3.
 */
package com.cynovia.project;

import com.faw.sdk.utils.Logger;
import com.sdk.pay.models.OrderInfo;

import java.util.HashMap;

public final class PayStateTask implements Runnable {
    public final int action;

    public final FawSdkManager sdk;

    public final OrderInfo order;

    public PayStateTask(FawSdkManager sdk, OrderInfo order, int action) {
        this.action = action;
        this.sdk = sdk;
        this.order = order;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                DialogManager.getInstance().dismissLoading();
                DialogManager dialog = DialogManager.getInstance();
                if (dialog.activity != null) {
                    ShellUtils.postDialogAction(dialog, 29, dialog.activity);
                }
                if (this.order.isInsideRecharge()) {
                    Logger.debug("内部充值，不需要回调CP");
                    return;
                } else {
                    this.sdk.channelListener.onPayResult(this.order.getCpOrderId());
                    return;
                }
            default:
                DialogManager.getInstance().showLoading("正在获取支付信息...");
                RequestClient client = RequestClient.getInstance();
                SdkCallbackHub payStateCallback = new SdkCallbackHub(this.sdk, this.order, 19);
                // A fresh map replaces the client's shared requestParams before filling, so keys
                // from an earlier request do not carry over; that same map is then passed to
                // sendRequest.
                client.requestParams = new HashMap<>();
                client.requestParams.put("username", FawSdkManager.getInstance().userAccount.getUserName());
                client.requestParams.put("price", this.order.getPrice());
                client.sendRequest("sdk.pay.getPayState", client.requestParams, new CallbackWrapper(payStateCallback, 3));
                return;
        }
    }
}
