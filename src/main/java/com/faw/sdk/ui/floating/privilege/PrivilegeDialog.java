/*
 * A dialog with a presenter that has no overrides and no body of its own. Its cancel listener is
 * attached in initView, after the base view is built.
 */
package com.faw.sdk.ui.floating.privilege;

import android.app.Activity;
import android.content.DialogInterface;

import com.cynovia.project.DialogCancelListener;
import com.faw.sdk.ui.FawDialog;
import com.pillow.ui.BasePresenter;
import com.pillow.ui.interfaeces.IBasePresenter;

public class PrivilegeDialog extends FawDialog {

    public PrivilegeDialog(Activity activity) {
        super(activity, "VIP特权");
    }

    @Override
    public IBasePresenter initPresenter() {
        return new BasePresenter<PrivilegeDialog>(mActivity, this) {
        };
    }

    @Override
    public void initView() {
        super.initView();
        // Set after super.initView, with code 1, while NormalFloatingDialog passes 0 for the same
        // kind of cancel hook.
        setOnCancelListener(new DialogCancelListener(this, 1));
    }

    /** Cancelled (DialogCancelListener): the presenter is released. */
    public static void onCancel(PrivilegeDialog dialog, DialogInterface dialogInterface) {
        dialog.mPresenter.onDetached();
    }
}
