package com.cynovia.project;

import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.utils.Logger;

/**
 *
 * 通知聚合 SDK 回调支付结果；两种 mode 处理相同
 *
 * @see Runnable
 */
public final class PayResultNotifier implements Runnable {

    public final int mode;

    public final String result;

    public final SdkCallbackHub owner;

    public PayResultNotifier(SdkCallbackHub owner, String result, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        switch (mode){
            case 0 :
                Logger.burialPoint("Sdk回调 onPayResult");
                ((MergeManager) owner.secondary).iMergeListener.onPayResult(result);
                Logger.log("聚合回调外部平台渠道支付成功 , 具体的支付结果以服务端交互为准");
                break;
            default :
                Logger.burialPoint("Sdk回调 onPayResult");
                ((MergeManager) owner.secondary).iMergeListener.onPayResult(result);
                Logger.log("聚合回调外部平台渠道支付成功 , 具体的支付结果以服务端交互为准");
                break;
        }
    }
}
