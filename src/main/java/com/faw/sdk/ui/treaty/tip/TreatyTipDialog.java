package com.faw.sdk.ui.treaty.tip;

import android.app.Activity;

import com.cynovia.project.DialogManager;
import com.faw.sdk.ui.FawDialog;

/** Asks to agree to the treaties before signing in; 同意 ticks the phone login's treaty row. */
public class TreatyTipDialog extends FawDialog {

    public TreatyTipDialog(Activity activity) {
        super(activity, "请阅读并同意用户协议");
    }

    @Override
    public void initData() {
        addButton(content, "同意", v -> {
            DialogManager.getInstance().phoneLoginDialog.userTreaty.agreeTreaty();
            dismiss();
        });
    }
}
