package com.cynovia.project;

import com.faw.sdk.interfaces.callback.IApiCallback;
import com.faw.sdk.utils.Logger;
import com.google.gson.Gson;
import com.impl.base.manager.ImplManager;
import com.impl.base.models.ReportType;
import com.sdk.pay.models.OrderInfo;

import org.json.JSONObject;

/**
 * Result of {@code sdk.pay.channelReturn} for a finished order: when the server says the pay is to
 * be reported back to the channel, the pay event is reported with the order.
 */
public final class ChannelReturnCallback implements IApiCallback {

    public final FawSdkManager manager;
    public final OrderInfo orderInfo;

    public ChannelReturnCallback(FawSdkManager manager, OrderInfo orderInfo) {
        this.manager = manager;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onSuccess(String data) {
        Logger.debug("渠道回传查询成功 --> " + data);
        try {
            JSONObject result = new JSONObject(data);
            // 1: 需要回传 , 0: 不需要
            if (result.optInt("is_return", 0) == 1) {
                ImplManager.getInstance().eventReport(manager.activity, ReportType.Pay, new Gson().toJson(orderInfo));
            } else {
                Logger.debug("渠道回传 --> 当前订单不需要回传 , " + orderInfo.getOrderId());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void onFailed(String message) {
        Logger.warn("渠道回传查询失败 --> " + message);
    }
}
