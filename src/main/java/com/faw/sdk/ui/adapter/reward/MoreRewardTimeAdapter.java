/*
 * Holds a raw list of mixed item kinds and an untyped callback. rowText picks each row's label by
 * the item's runtime class, and the click listener casts the callback to the interface for that
 * class. The caller must pass a callback implementing the interface for its list's kind
 * (PacketRootFrame for packets), or a click throws ClassCastException. addList wires a
 * RecyclerView with a vertical LinearLayoutManager into parent.
 */
package com.faw.sdk.ui.adapter.reward;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faw.sdk.interfaces.callback.anchor.IRewardGearCountClickCallback;
import com.faw.sdk.interfaces.callback.anchor.IRewardTypeClickCallback;
import com.faw.sdk.models.redPacket.anchor.AnchorReward;
import com.faw.sdk.models.redPacket.anchor.AnchorRewardGear;
import com.faw.sdk.models.sql.redPacket.SqlRedPacketModel;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.floating.redPacket.frame.packet.root.PacketRootFrame;

import java.util.Objects;

/**
 * A one-line-per-item choice list (reward times, anchor reward types and gears, packets): a click
 * hands the item to the callback of its kind, the selected item is marked.
 */
public class MoreRewardTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The callback type for lists whose items are Integer values.
     */
    public interface IRewardTimeClickCallback {
        void click(Integer time);
    }

    public final java.util.List<?> items;
    public final Object callback;
    /**
     * Matched by identity (==), not equals, when rows are bound.
     */
    public Object selected;

    public MoreRewardTimeAdapter(java.util.List<?> items, Object callback) {
        this.items = items;
        this.callback = callback;
    }

    /** The list in a RecyclerView added to parent. */
    public static MoreRewardTimeAdapter addList(ViewGroup parent, java.util.List<?> items, Object callback) {
        MoreRewardTimeAdapter adapter = new MoreRewardTimeAdapter(items, callback);
        RecyclerView list = new RecyclerView(parent.getContext());
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        list.setAdapter(adapter);
        parent.addView(list);
        return adapter;
    }

    /**
     * Only stores the item. Since nothing notifies the adapter, shown rows change their mark only
     * when they are bound again.
     */
    public void setSelectRewardType(Object item) {
        selected = item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty text view from the shared factory; binding sets its text and click listener.
        return new RecyclerView.ViewHolder(FawDialog.newText(parent.getContext(), "")) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        ((TextView) holder.itemView).setText((item == selected ? "● " : "○ ") + rowText(item));
        holder.itemView.setOnClickListener(v -> {
            // Chosen by the item's class, in this order. The packet branch passes the row
            // position, not the item, to openPacket.
            if (item instanceof AnchorReward) {
                ((IRewardTypeClickCallback) callback).click((AnchorReward) item);
            } else if (item instanceof AnchorRewardGear) {
                ((IRewardGearCountClickCallback) callback).click((AnchorRewardGear) item);
            } else if (item instanceof Integer) {
                ((IRewardTimeClickCallback) callback).click((Integer) item);
            } else if (item instanceof SqlRedPacketModel) {
                ((PacketRootFrame) callback).openPacket(position);
            }
        });
    }

    /** A packet: its number and, once opened, its amount; an anchor reward its name; a gear amount and count. */
    static String rowText(Object item) {
        if (item instanceof SqlRedPacketModel) {
            SqlRedPacketModel packet = (SqlRedPacketModel) item;
            // With id "7", status 1, amount "5": rewardType 1 gives "红包 7  5元", rewardType 2 gives
            // "红包 7  5", and status 0 gives "红包 7  未打开". A null rewardType still gets 元 through
            // Objects.equals.
            return "红包 " + packet.getId() + (packet.getStatus() == 1 ? "  " + packet.getAmount() + (Objects.equals(packet.getRewardType(), 2) ? "" : "元") : "  未打开");
        } else if (item instanceof AnchorReward) {
            return ((AnchorReward) item).getName();
        } else if (item instanceof AnchorRewardGear) {
            return ((AnchorRewardGear) item).getAmount() + " x" + ((AnchorRewardGear) item).getCount();
        }
        // Integers and any other kind print as their text, e.g. 30 as "30" and null as "null".
        return String.valueOf(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
