/*
 * A bare FawDialog with a fixed title and no body.
 */
package com.faw.sdk.ui.exit;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class ExitGameDialog extends FawDialog {

    public ExitGameDialog(Activity activity) {
        super(activity, "退出游戏");
    }
}
