/*
 * Fills the item view with one button per menu name. Each button gets a FloatingMenuClickListener
 * holding this holder and the name's position, so the listener tells entries apart by index: 0 is
 * 用户中心, 5 is 资讯.
 */
package com.faw.sdk.ui.viewHolder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.project.FloatingMenuClickListener;
import com.faw.sdk.ui.FawDialog;
import com.pillow.ui.interfaeces.IBasePresenter;

/** The normal floating menu's entries, in FloatingMenuClickListener's order. */
public class NormalFloatingFunctionContentViewHolder extends RecyclerView.ViewHolder {

    public final IBasePresenter presenter;

    public NormalFloatingFunctionContentViewHolder(ViewGroup itemView, IBasePresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        String[] names = {"用户中心", "官方福利", "联系客服", "社区", "礼包", "资讯"};
        // Buttons are added in array order; reordering the names changes which index each label
        // sends.
        for (int i = 0; i < names.length; i++) {
            FawDialog.addButton(itemView, names[i], new FloatingMenuClickListener(this, i));
        }
    }
}
