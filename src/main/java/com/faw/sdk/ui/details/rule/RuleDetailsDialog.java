/*
 * A bare FawDialog with a fixed title and no content of its own.
 */
package com.faw.sdk.ui.details.rule;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class RuleDetailsDialog extends FawDialog {

    public RuleDetailsDialog(Activity activity) {
        super(activity, "规则详情");
    }
}
