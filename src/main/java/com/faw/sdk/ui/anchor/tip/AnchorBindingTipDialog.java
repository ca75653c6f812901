/*
 * A tip dialog that only passes a fixed title to FawDialog and adds nothing else.
 */
package com.faw.sdk.ui.anchor.tip;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class AnchorBindingTipDialog extends FawDialog {

    public AnchorBindingTipDialog(Activity activity) {
        super(activity, "请先绑定主播");
    }
}
