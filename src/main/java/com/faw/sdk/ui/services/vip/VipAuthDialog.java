package com.faw.sdk.ui.services.vip;

import android.app.Activity;

import com.faw.sdk.ui.floating.normal.web.FloatingWebDialog;

/** The VIP page of the faw server. */
public class VipAuthDialog extends FloatingWebDialog {

    public VipAuthDialog(Activity activity) {
        super(activity, "vip", true);
    }
}
