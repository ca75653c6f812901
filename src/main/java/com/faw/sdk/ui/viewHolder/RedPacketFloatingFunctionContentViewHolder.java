/*
 * Fills the item view with one button per entry name. Each button gets a
 * FloatingFunctionClickListener holding this holder and the name's position: 0 is VIP认证, 1 is
 * VIP客服, 2 is 注销账号.
 */
package com.faw.sdk.ui.viewHolder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.project.FloatingFunctionClickListener;
import com.faw.sdk.ui.FawDialog;
import com.pillow.ui.interfaeces.IBasePresenter;

/** The red packet floating menu's entries, in FloatingFunctionClickListener's order. */
public class RedPacketFloatingFunctionContentViewHolder extends RecyclerView.ViewHolder {

    public final IBasePresenter presenter;

    public RedPacketFloatingFunctionContentViewHolder(ViewGroup itemView, IBasePresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        String[] names = {"VIP认证", "VIP客服", "注销账号"};
        // Buttons are added in array order; reordering the names changes which index each label
        // sends.
        for (int i = 0; i < names.length; i++) {
            FawDialog.addButton(itemView, names[i], new FloatingFunctionClickListener(this, i));
        }
    }
}
