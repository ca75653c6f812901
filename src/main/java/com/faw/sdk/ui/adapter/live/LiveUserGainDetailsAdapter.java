/*
 * Shows the receipts from a shared list plus one extra footer position. getItemCount returns size
 * plus one, and binding treats position == size as the footer. Each holder is a reused
 * LinearLayout, horizontal by default, that binding empties and refills. Name and amount clicks go
 * through GainDetailClickListener with selectors 0 and 1; the footer's click goes through
 * ClickDispatcher.
 */
package com.faw.sdk.ui.adapter.live;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.project.ClickDispatcher;
import com.cynovia.project.GainDetailClickListener;
import com.faw.sdk.models.packet.receive.ReceivePacketInfo;
import com.faw.sdk.ui.FawDialog;
import com.pillow.ui.interfaeces.ILoadMoreCallback;

/** Who received which packet: a row per receipt (name, amount) and a load-more footer. */
public class LiveUserGainDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final java.util.List<ReceivePacketInfo> items;
    public final ILoadMoreCallback loadMoreCallback;

    public LiveUserGainDetailsAdapter(java.util.List<ReceivePacketInfo> items, ILoadMoreCallback loadMoreCallback) {
        this.items = items;
        this.loadMoreCallback = loadMoreCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout file: a bare LinearLayout that binding fills with text views.
        return new RecyclerView.ViewHolder(new LinearLayout(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // Holders are recycled, so without this the texts of earlier positions would pile up in
        // the row.
        row.removeAllViews();
        // With 3 items, positions 0 to 2 are receipts and position 3 is the footer.
        if (position == items.size()) {
            FawDialog.addText(row, "加载更多").setOnClickListener(new ClickDispatcher(1, this));
            return;
        }
        ReceivePacketInfo info = items.get(position);
        // The trailing spaces separate the name from the amount, since both sit in one row with no
        // margins.
        FawDialog.addText(row, info.getUserName() + "  ").setOnClickListener(new GainDetailClickListener(this, info, 0));
        FawDialog.addText(row, info.getAmount()).setOnClickListener(new GainDetailClickListener(this, info, 1));
    }

    @Override
    public int getItemCount() {
        // The +1 reserves the footer position, so an empty list still shows 加载更多.
        return items.size() + 1;
    }

    /** A row: who received it and when. */
    public static void onItemClick(LiveUserGainDetailsAdapter adapter, ReceivePacketInfo info) {
        toast(info.getUserName() + " " + info.getReceiveTime());
    }

    /** The amount: what was received. */
    public static void onActionClick(LiveUserGainDetailsAdapter adapter, ReceivePacketInfo info) {
        toast(info.getUserName() + " 领取了 " + info.getAmount());
    }

    private static void toast(String text) {
        // Static, so the click handlers can toast without an adapter instance. It uses
        // DialogManager's activity as the context.
        Toast.makeText(com.cynovia.project.DialogManager.getInstance().activity, text, Toast.LENGTH_SHORT).show();
    }
}
