package com.faw.sdk.ui.gift.list;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class GiftListDialog extends FawDialog {

    public GiftListDialog(Activity activity) {
        super(activity, "礼包");
    }
}
