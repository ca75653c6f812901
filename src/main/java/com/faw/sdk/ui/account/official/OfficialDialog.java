package com.faw.sdk.ui.account.official;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class OfficialDialog extends FawDialog {

    public OfficialDialog(Activity activity) {
        super(activity, "官方福利");
    }
}
