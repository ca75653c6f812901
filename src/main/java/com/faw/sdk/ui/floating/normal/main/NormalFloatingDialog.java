/*
 * Builds a presenter with no overrides, then in initData hooks the cancel listener with code 0. It
 * gives the body and that presenter to the function holder and appends two menu buttons, whose
 * listeners carry codes 1 and 3.
 */
package com.faw.sdk.ui.floating.normal.main;

import android.app.Activity;
import android.content.DialogInterface;

import com.cynovia.project.DialogCancelListener;
import com.cynovia.project.FloatingMenuClickListener2;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.viewHolder.NormalFloatingFunctionContentViewHolder;
import com.pillow.ui.BasePresenter;
import com.pillow.ui.interfaeces.IBasePresenter;

/** The floating ball's menu (normal build). */
public class NormalFloatingDialog extends FawDialog {

    public NormalFloatingFunctionContentViewHolder holder;

    public NormalFloatingDialog(Activity activity) {
        super(activity, "悬浮球菜单");
    }

    @Override
    public IBasePresenter initPresenter() {
        // The anonymous subclass only fixes the generic type to this dialog; it adds no behaviour.
        return new BasePresenter<NormalFloatingDialog>(mActivity, this) {
        };
    }

    @Override
    public void initData() {
        setOnCancelListener(new DialogCancelListener(this, 0));
        holder = new NormalFloatingFunctionContentViewHolder(content, mPresenter);
        // Button order sets the on-screen order. Both listeners are the same class, so codes 1 and
        // 3 are all that tells the two apart.
        addButton(content, "礼包列表", new FloatingMenuClickListener2(1));
        addButton(content, "用户协议", new FloatingMenuClickListener2(3));
    }

    /** Cancelled (DialogCancelListener 0): the presenter is released. */
    public static void onCancel(NormalFloatingDialog dialog, DialogInterface dialogInterface) {
        dialog.mPresenter.onDetached();
    }
}
