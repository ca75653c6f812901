/*
 * A notice dialog with a fixed title and one fixed line of text below it, with nothing to tap.
 */
package com.faw.sdk.ui.floating.hide;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;

public class FloatingHideTipDialog extends FawDialog {

    public FloatingHideTipDialog(Activity activity) {
        super(activity, "悬浮球已隐藏");
    }

    @Override
    public void initData() {
        addText("摇一摇手机可重新显示悬浮球");
    }
}
