/*
 * A FawDialog titled 微信验证; it overrides nothing and hands only its title to FawDialog.
 */
package com.faw.sdk.ui.wechat.check;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class WeChatCheckDialog extends FawDialog {

    public WeChatCheckDialog(Activity activity) {
        super(activity, "微信验证");
    }
}
