/*
 * Plays one of two roles, chosen by the constructor argument. With kind 1 it is a Glide Lifecycle
 * that keeps weakly held listeners and replays start, stop and destroy to them. With any other
 * kind it binds to an external device id service on first use and reads an id from it. Both roles
 * share the listeners, started and destroyed fields but give them different meanings and casts. So
 * an instance must only be used through the methods of the role its constructor chose.
 */
package com.cynovia.project;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DeviceIdProvider implements com.alipay.sdk.m.b.b, Lifecycle {

    // Holds the listener set in lifecycle mode, or the device id connection otherwise
    public Object listeners;

    /**
     * Device id mode: true once a bind has been attempted. Lifecycle mode: whether start has run
     * more recently than stop.
     */
    public boolean started;

    /**
     * Device id mode: holds the bindService result, so true means the bind request was accepted.
     * Lifecycle mode: set once destroy has run and never cleared.
     */
    public boolean destroyed;

    public DeviceIdProvider(int kind) {
        if (kind != 1) {
            this.started = false;
            this.destroyed = false;
        } else {
            // Weak keys let a listener be collected even if removeListener is never called;
            // started and destroyed keep their default false.
            this.listeners = Collections.newSetFromMap(new WeakHashMap());
        }
    }

    /**
     * Binds only on the first call with a non-null context, and a refused bind is never retried
     * because started is already true. deviceIdService is not assigned here, so calls made before
     * it is set return null. The id is read only when the service's c() reports true; a
     * RemoteException from either call yields null.
     */
    @Override
    public final String a(Context context) {
        if (context == null) {
            return null;
        }
        if (!this.started) {
            DeviceIdConnection connection = new DeviceIdConnection();
            this.listeners = connection;
            connection.context = context;
            connection.callback = null;
            connection.serviceConnection = new DeviceIdServiceConnection(connection);
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            this.destroyed = connection.context.bindService(intent, connection.serviceConnection, Context.BIND_AUTO_CREATE);
            this.started = true;
        }
        if (this.destroyed) {
            boolean supported = false;
            try {
                com.alipay.sdk.m.q0.a service = ((DeviceIdConnection) this.listeners).deviceIdService;
                if (service != null) {
                    supported = service.c();
                }
            } catch (RemoteException e) {
            }
            if (supported) {
                if (((DeviceIdConnection) this.listeners).context == null) {
                    throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
                }
                try {
                    com.alipay.sdk.m.q0.a service = ((DeviceIdConnection) this.listeners).deviceIdService;
                    if (service != null) {
                        return service.a();
                    }
                    return null;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Replays the current state to the new listener at once, with destroyed taking precedence over
     * started; a listener added before any start gets onStop.
     */
    @Override
    public final void addListener(LifecycleListener lifecycleListener) {
        ((Set) this.listeners).add(lifecycleListener);
        if (this.destroyed) {
            lifecycleListener.onDestroy();
        } else if (this.started) {
            lifecycleListener.onStart();
        } else {
            lifecycleListener.onStop();
        }
    }

    public final void destroy() {
        // Set before notifying, so a listener that adds another listener from onDestroy has that
        // one replayed as destroyed too.
        this.destroyed = true;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) BitmapByteCounter.getSnapshot((Set) this.listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public final void start() {
        // Set before the loop, so listeners added during onStart are replayed as started.
        this.started = true;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) BitmapByteCounter.getSnapshot((Set) this.listeners)) {
            lifecycleListener.onStart();
        }
    }

    public final void stop() {
        this.started = false;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) BitmapByteCounter.getSnapshot((Set) this.listeners)) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener lifecycleListener) {
        ((Set) this.listeners).remove(lifecycleListener);
    }
}
