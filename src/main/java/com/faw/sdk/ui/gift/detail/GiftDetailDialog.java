/*
 * A bare FawDialog with a fixed title and no content of its own.
 */
package com.faw.sdk.ui.gift.detail;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class GiftDetailDialog extends FawDialog {

    public GiftDetailDialog(Activity activity) {
        super(activity, "礼包详情");
    }
}
