/*
 * A footer row labelled 加载更多. A click hands this holder, and with it the load-more callback, to
 * ClickDispatcher with action 3.
 */
package com.faw.sdk.ui.viewHolder.gift;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.project.ClickDispatcher;
import com.pillow.ui.interfaeces.ILoadMoreCallback;

/** The list footer: a click asks for more (ClickDispatcher 3). */
public class GiftFooterViewHolder extends RecyclerView.ViewHolder {

    public final ILoadMoreCallback loadMoreCallback;

    public GiftFooterViewHolder(TextView itemView, ILoadMoreCallback loadMoreCallback) {
        super(itemView);
        this.loadMoreCallback = loadMoreCallback;
        itemView.setText("加载更多");
        // The holder itself goes to the dispatcher so the click can reach loadMoreCallback.
        itemView.setOnClickListener(new ClickDispatcher(3, this));
    }
}
