package com.faw.sdk.ui.realname;

import android.app.Activity;

import com.faw.sdk.models.ui.realname.RealNameConfig;
import com.faw.sdk.ui.FawDialog;

public class RealNameDialog extends FawDialog {

    public final RealNameConfig config;

    public RealNameDialog(Activity activity, RealNameConfig config) {
        super(activity, "实名认证");
        this.config = config;
    }
}
