// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.network.NetworkBroadcastReceiver),
// whose callback CallbackDispatcher implements. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells its callback whether a network is up whenever connectivity changes. */
public class NetworkBroadcastReceiver extends BroadcastReceiver {
    public interface a {
        void onNetworkBroadcastCallback(boolean available, com.qiyukf.nimlib.network.a.a info);
    }

    private final a callback;

    public NetworkBroadcastReceiver(a callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager.getActiveNetworkInfo();
        boolean connected = active != null && active.isConnected();
        callback.onNetworkBroadcastCallback(connected,
                new com.qiyukf.nimlib.network.a.a(connected, active == null ? null : active.getTypeName()));
    }
}
