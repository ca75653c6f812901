/*
 * Shows the message given at construction as the only text under a fixed title, added in initData.
 */
package com.faw.sdk.ui.coupon;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class CouponApplyDialog extends FawDialog {

    public final String message;

    public CouponApplyDialog(Activity activity, String message) {
        super(activity, "提示");
        this.message = message;
    }

    @Override
    public void initData() {
        addText(message);
    }
}
