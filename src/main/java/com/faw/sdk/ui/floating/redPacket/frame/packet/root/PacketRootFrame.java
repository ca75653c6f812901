/*
 * Adds a loading line, the packet list and an exchange button in that order, then requests the
 * account's packets straight away. The list answer fills packets, hides the loading line and
 * refreshes the adapter. The user name is read once, when the frame is created. status is static,
 * so it is shared by every instance.
 */
package com.faw.sdk.ui.floating.redPacket.frame.packet.root;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovia.project.DialogManager;
import com.cynovia.project.DialogTask;
import com.cynovia.project.DispatchRunnable;
import com.cynovia.project.FawSdkManager;
import com.cynovia.project.RequestClient;
import com.cynovia.project.SdkCallbackHub;
import com.faw.sdk.interfaces.callback.IApiCallback;
import com.faw.sdk.interfaces.callback.IPacketExchangeCallback;
import com.faw.sdk.models.sql.redPacket.SqlRedPacketModel;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.adapter.reward.MoreRewardTimeAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The account's red packets (sdk.redPacket.list). A click opens one (sdk.redPacket.open), which
 * DispatchRunnable 1 puts back in the list. 兑换 exchanges what the opened ones hold
 * (sdk.redPacket.exchange, answered through SdkCallbackHub as IPacketExchangeCallback): the
 * exchange screen (DialogTask 1), or below the sum needed the not-reached screen (DialogTask 2).
 */
public class PacketRootFrame extends LinearLayout implements IPacketExchangeCallback {

    /** 1 once a packet answer has arrived */
    public static int status;
    /**
     * The same list object is passed to the adapter in the constructor. The list answer appends to
     * it rather than replacing it.
     */
    public final List<SqlRedPacketModel> packets = new ArrayList<>();
    public final TextView loadingView;
    public final MoreRewardTimeAdapter adapter;
    /**
     * Field initializers run before the constructor body, so FawSdkManager's account must already
     * be set when a frame is created, or this line throws.
     */
    final String userName = FawSdkManager.getInstance().userAccount.getUserName();

    public PacketRootFrame(Context context) {
        super(context);
        setOrientation(VERTICAL);
        loadingView = FawDialog.addText(this, "加载中...");
        // The frame itself is passed as the adapter's third argument, where the dialogs pass a
        // CallbackDispatcher.
        adapter = MoreRewardTimeAdapter.addList(this, packets, this);
        FawDialog.addButton(this, "兑换", v -> {
            RequestClient client = RequestClient.getInstance();
            // A fresh map replaces the client's shared requestParams on each tap, so values from
            // an earlier request don't carry over.
            client.requestParams = new HashMap<>();
            client.requestParams.put("username", userName);
            // as a request callback the hub hands the answer to this exchange callback
            client.sendRequest("sdk.redPacket.exchange", client.requestParams, new SdkCallbackHub(0, this, null));
        });
        // Requested from the constructor, so each new frame fetches again. The key and value pairs
        // follow the callback.
        FawDialog.send("sdk.redPacket.list", new Answer() {
            @Override
            public void onSuccess(String data) {
                // The answer must be a JSON array. The TypeToken keeps the generic List type, so
                // Gson maps each element to SqlRedPacketModel.
                packets.addAll(new Gson().fromJson(data, new TypeToken<List<SqlRedPacketModel>>() {
                }.getType()));
                hideLoading();
                adapter.notifyDataSetChanged();
            }
        }, "username", userName);
    }

    /**
     * position must be a valid index into packets when this is called. The id is read now, and the
     * answer arrives later.
     */
    public void openPacket(int position) {
        FawDialog.send("sdk.redPacket.open", new Answer() {
            @Override
            public void onSuccess(String data) {
                // View.post runs the list change on the UI thread. DispatchRunnable gets the
                // position, code 1, this frame and the opened packet.
                post(new DispatchRunnable(position, 1, PacketRootFrame.this, new Gson().fromJson(data, SqlRedPacketModel.class)));
            }
        }, "username", userName, "id", packets.get(position).getId());
    }

    public void hideLoading() {
        // Sets the static flag for every frame at once; nothing here resets it.
        status = 1;
        loadingView.setVisibility(View.GONE);
    }

    public void toastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String data) {
        DialogManager manager = DialogManager.getInstance();
        // The answer's amount field goes into the success text. The task runs on the manager's
        // activity UI thread with code 1.
        manager.activity.runOnUiThread(new DialogTask(manager, "成功兑换" + FawDialog.field(data, "amount") + "元", 1));
    }

    @Override
    public void onFailed(String message) {
        toastMessage(message);
    }

    @Override
    public void onShowMessage(String message) {
        DialogManager manager = DialogManager.getInstance();
        // The server's message is passed on unchanged to DialogTask code 2, again on the UI
        // thread.
        manager.activity.runOnUiThread(new DialogTask(manager, message, 2));
    }

    /** A packet request's answer; a refusal is told. */
    abstract class Answer implements IApiCallback {
        /**
         * Both the list and the open request use this failure handling; their subclasses supply
         * only onSuccess.
         */
        @Override
        public void onFailed(String message) {
            toastMessage(message);
        }
    }
}
