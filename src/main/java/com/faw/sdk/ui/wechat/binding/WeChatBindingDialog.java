/*
 * A FawDialog titled 绑定微信; it overrides nothing and hands only its title to FawDialog.
 */
package com.faw.sdk.ui.wechat.binding;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class WeChatBindingDialog extends FawDialog {

    public WeChatBindingDialog(Activity activity) {
        super(activity, "绑定微信");
    }
}
