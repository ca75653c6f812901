package com.zennerel.channel.faw;

import com.cynovia.project.FawSdkManager;
import com.sdk.pay.models.OrderInfo;
import com.zennerel.sdk.channel.ChannelProxyPay;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.utils.Logger;

import java.util.Locale;

/**
 * The faw build's pay plugin (number 2): the merge layer's order is paid through the faw SDK. The
 * merge order id is the faw order's CP order id, which the faw SDK hands back when it is paid
 * (FawUser's listener, onPayResult); the price is in yuan.
 */
public class FawPay extends ChannelProxyPay {

    @Override
    public void pay(MergePayParams mergePayParams) {
        Logger.debug("Faw --> pay , " + mergePayParams);
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderId(mergePayParams.getMergeOrderId());
        orderInfo.setPrice(String.format(Locale.ROOT, "%.2f", mergePayParams.getPrice()));
        FawSdkManager.getInstance().pay(orderInfo);
    }
}
