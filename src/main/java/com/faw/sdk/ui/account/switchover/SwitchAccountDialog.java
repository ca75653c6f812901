/*
 * A faw screen titled "切换账号" that adds no rows of its own beyond the shared title and close
 * button.
 */
package com.faw.sdk.ui.account.switchover;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class SwitchAccountDialog extends FawDialog {

    public SwitchAccountDialog(Activity activity) {
        super(activity, "切换账号");
    }
}
