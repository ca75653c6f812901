package com.faw.sdk.ui.floating.redPacket.frame.packet.root;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.faw.sdk.models.sql.redPacket.SqlRedPacketModel;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.adapter.reward.MoreRewardTimeAdapter;

import java.util.ArrayList;
import java.util.List;

/** The red packets list; DispatchRunnable 1 puts an opened packet back in it. */
public class PacketRootFrame extends LinearLayout {

    /** 1 once a packet answer has arrived */
    public static int status;
    public final List<SqlRedPacketModel> packets = new ArrayList<>();
    public final TextView loadingView;
    public final MoreRewardTimeAdapter adapter;

    public PacketRootFrame(Context context) {
        super(context);
        setOrientation(VERTICAL);
        loadingView = FawDialog.addText(this, "加载中...");
        adapter = MoreRewardTimeAdapter.addList(this, packets, null);
    }

    public void hideLoading() {
        status = 1;
        loadingView.setVisibility(View.GONE);
    }

    public void toastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
