/*
 * Runnable that hands a payment result string to the merge listener of the MergeManager kept in
 * owner.secondary. It records a burial point before the callback and a log line after it.
 */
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

    /**
     * Only picks the switch branch.
     */
    public final int mode;

    public final String result;

    /**
     * owner.secondary must be a MergeManager with a non-null iMergeListener, because run casts it
     * and calls the listener directly.
     */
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
                Logger.burialPoint("Sdk\u56de\u8c03 onPayResult");
                ((MergeManager) owner.secondary).iMergeListener.onPayResult(result);
                Logger.log("\u805a\u5408\u56de\u8c03\u5916\u90e8\u5e73\u53f0\u6e20\u9053\u652f\u4ed8\u6210\u529f , \u5177\u4f53\u7684\u652f\u4ed8\u7ed3\u679c\u4ee5\u670d\u52a1\u7aef\u4ea4\u4e92\u4e3a\u51c6");
                break;
            default :
                Logger.burialPoint("Sdk\u56de\u8c03 onPayResult");
                ((MergeManager) owner.secondary).iMergeListener.onPayResult(result);
                Logger.log("\u805a\u5408\u56de\u8c03\u5916\u90e8\u5e73\u53f0\u6e20\u9053\u652f\u4ed8\u6210\u529f , \u5177\u4f53\u7684\u652f\u4ed8\u7ed3\u679c\u4ee5\u670d\u52a1\u7aef\u4ea4\u4e92\u4e3a\u51c6");
                break;
        }
    }
}
