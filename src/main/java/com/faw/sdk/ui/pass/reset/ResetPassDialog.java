/*
 * Only hands its activity and the 重置密码 title to FawDialog and overrides nothing.
 */
package com.faw.sdk.ui.pass.reset;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class ResetPassDialog extends FawDialog {

    public ResetPassDialog(Activity activity) {
        super(activity, "重置密码");
    }
}
