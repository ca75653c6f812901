/*
 * Only hands its activity and the 实名信息 title to FawDialog and overrides nothing.
 */
package com.faw.sdk.ui.realname.confirm;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class RealNameConfirmDialog extends FawDialog {

    public RealNameConfirmDialog(Activity activity) {
        super(activity, "实名信息");
    }
}
