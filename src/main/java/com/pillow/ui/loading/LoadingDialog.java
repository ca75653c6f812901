package com.pillow.ui.loading;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pillow.ui.BaseDialog;

/**
 * 加载中弹窗 , 显示一行提示文字 , 不可取消
 */
public class LoadingDialog extends BaseDialog {

    private final String message;

    private TextView messageTv;

    public LoadingDialog(Activity activity, String message) {
        super(activity);
        this.message = message;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int initLayoutId() {
        return loadLayout("pillow_dialog_loading");
    }

    @Override
    public void initView() {
        messageTv = rootView.findViewById(loadId("pillow_loading_tv"));
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(message)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setText(message);
        }
    }
}
