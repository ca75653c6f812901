package com.faw.sdk.ui.treaty.tip;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class TreatyTipDialog extends FawDialog {

    public TreatyTipDialog(Activity activity) {
        super(activity, "请阅读并同意用户协议");
    }
}
