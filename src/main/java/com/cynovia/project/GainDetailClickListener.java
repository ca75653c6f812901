/*
 * Click listener bound to one row's ReceivePacketInfo that forwards the click to a static handler
 * on LiveUserGainDetailsAdapter, passing the adapter and packet it was built with.
 */
package com.cynovia.project;

import android.view.View;

import com.faw.sdk.models.packet.receive.ReceivePacketInfo;
import com.faw.sdk.ui.adapter.live.LiveUserGainDetailsAdapter;

public final class GainDetailClickListener implements View.OnClickListener {
    public final int clickType;
    public final LiveUserGainDetailsAdapter adapter;
    public final ReceivePacketInfo packetInfo;

    public GainDetailClickListener(LiveUserGainDetailsAdapter adapter, ReceivePacketInfo packetInfo, int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
        this.packetInfo = packetInfo;
    }

    @Override
    public void onClick(View v) {
        // Type 0 routes to onItemClick; every other value routes to onActionClick.
        switch (clickType) {
            case (0)-> LiveUserGainDetailsAdapter.onItemClick(adapter, packetInfo);
            default-> LiveUserGainDetailsAdapter.onActionClick(adapter, packetInfo);
        }
    }
}
