/*
 * The shared frame titled 账号注销中, with no rows; closing only dismisses it.
 */
package com.faw.sdk.ui.account.logout.tip;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class AccountLogoutTipDialog extends FawDialog {

    public AccountLogoutTipDialog(Activity activity) {
        super(activity, "账号注销中");
    }
}
