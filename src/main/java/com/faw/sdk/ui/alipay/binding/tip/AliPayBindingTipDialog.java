/*
 * A tip dialog that only passes a fixed title to FawDialog and adds nothing else.
 */
package com.faw.sdk.ui.alipay.binding.tip;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class AliPayBindingTipDialog extends FawDialog {

    public AliPayBindingTipDialog(Activity activity) {
        super(activity, "请先绑定支付宝");
    }
}
