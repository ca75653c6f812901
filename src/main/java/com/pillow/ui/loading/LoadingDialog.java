/*
 * Non-cancelable dialog showing one line of text, given at construction, in a text view of a named
 * layout.
 */
package com.pillow.ui.loading;

import android.app.Activity;
import android.widget.TextView;

import com.pillow.ui.BaseDialog;

/**
 * 加载中弹窗 : 一行提示文字 , 不可取消
 */
public class LoadingDialog extends BaseDialog {

    private final String message;

    public LoadingDialog(Activity activity, String message) {
        super(activity);
        this.message = message;
        // Neither the back key nor outside taps dismiss it; only an explicit dismiss does.
        setCancelable(false);
    }

    @Override
    public int initLayoutId() {
        // Resolved by name at run time through BaseDialog.loadLayout.
        return loadLayout("pillow_dialog_loading");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        ((TextView) rootView.findViewById(loadId("pillow_loading_tv"))).setText(message);
    }
}
