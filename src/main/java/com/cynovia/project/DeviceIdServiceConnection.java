package com.cynovia.project;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to the ZUI device id service: keeps the service interface in the DeviceIdConnection
 * while bound and drops it when the service goes away.
 */
public final class DeviceIdServiceConnection implements ServiceConnection {

    public final DeviceIdConnection connection;

    public DeviceIdServiceConnection(DeviceIdConnection connection) {
        this.connection = connection;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        connection.deviceIdService = com.alipay.sdk.m.q0.a.a.a(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connection.deviceIdService = null;
    }
}
