package com.cynovia.project;

import android.app.Activity;

import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.utils.Logger;

/**
 * A pay step run on the UI thread; kind says which. Kind 1: the faw pay dialog (owner the pay
 * state callback, the order and its answer). Kind 6: the switch-pay plugin's init with the
 * activity and the pay params (owner a SwitchPayPlugin).
 */
public final class PayCallbackTask implements Runnable {

    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public PayCallbackTask(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                SwitchPayPlugin plugin = (SwitchPayPlugin) owner;
                if (plugin.delegate != null) {
                    Logger.log("Plugin SwitchPay --> 调用渠道init");
                    plugin.delegate.init((Activity) first, (MergePayParams) second);
                }
                break;
            }
            case 1: {
                // The pay state answer (second) for the order (first): loading ends and the pay
                // dialog replaces a showing one.
                DialogManager manager = DialogManager.getInstance();
                manager.dismissLoading();
                if (manager.payDialog != null && manager.payDialog.isShowing()) {
                    manager.payDialog.dismiss();
                }
                manager.showDialog(manager.payDialog = new com.faw.sdk.ui.pay.PayDialog(manager.activity, (com.sdk.pay.models.OrderInfo) first, (String) second));
                break;
            }
            default:
                break;
        }
    }
}
