/*
 * Shows receipts in a RecyclerView with a vertical linear layout. The adapter gets the receipts
 * list and dispatcher code 6 with this frame. The list starts empty and nothing here fills it, and
 * onLoadMore only shows a toast.
 */
package com.faw.sdk.ui.floating.redPacket.frame.mine.live.gain.user;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.project.CallbackDispatcher;
import com.faw.sdk.models.packet.receive.ReceivePacketInfo;
import com.faw.sdk.ui.adapter.live.LiveUserGainDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

/** The receipts of a live packet, with a load-more footer. */
public class LiveGainUserDetailFrame extends LinearLayout {

    /**
     * Field initializers run in order, so this list exists before the adapter initializer below
     * uses it.
     */
    public final List<ReceivePacketInfo> receipts = new ArrayList<>();
    public final LiveUserGainDetailsAdapter adapter = new LiveUserGainDetailsAdapter(receipts, new CallbackDispatcher(6, this));

    public LiveGainUserDetailFrame(Context context) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        // Without a layout manager, a RecyclerView lays out no items.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list);
    }

    /** Nothing beyond what the frame was given. */
    public static void onLoadMore(LiveGainUserDetailFrame frame) {
        Toast.makeText(frame.getContext(), "没有更多了", Toast.LENGTH_SHORT).show();
    }
}
