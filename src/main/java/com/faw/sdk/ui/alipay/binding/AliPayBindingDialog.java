/*
 * A bare FawDialog with a fixed title and no content of its own.
 */
package com.faw.sdk.ui.alipay.binding;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class AliPayBindingDialog extends FawDialog {

    public AliPayBindingDialog(Activity activity) {
        super(activity, "绑定支付宝");
    }
}
