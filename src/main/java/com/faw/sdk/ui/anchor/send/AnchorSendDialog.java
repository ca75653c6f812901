/*
 * Fills the body with two stacked frames, the activity packet frame first and the newlyweds frame
 * below it; each frame wires its own clicks.
 */
package com.faw.sdk.ui.anchor.send;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.anchor.send.frame.AcitveFrame;
import com.faw.sdk.ui.anchor.send.frame.NewlywedsFrame;

public class AnchorSendDialog extends FawDialog {

    public AnchorSendDialog(Activity activity) {
        super(activity, "发红包");
    }

    @Override
    public void initData() {
        content.addView(new AcitveFrame(getContext()));
        content.addView(new NewlywedsFrame(getContext()));
    }
}
