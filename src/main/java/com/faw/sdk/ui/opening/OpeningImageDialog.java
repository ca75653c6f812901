/*
 * Shows the message given at construction as the only text under a fixed title, added in initData.
 */
package com.faw.sdk.ui.opening;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class OpeningImageDialog extends FawDialog {

    public final String message;

    public OpeningImageDialog(Activity activity, String message) {
        super(activity, "活动");
        this.message = message;
    }

    @Override
    public void initData() {
        addText(message);
    }
}
