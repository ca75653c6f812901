package com.cynovia.project;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * One-shot connection to the Samsung device id service: the binder arrives on the main thread and
 * is taken once, waiting at most 5 seconds, by {@link #getBinder()}.
 */
public final class SamsungServiceConnection implements ServiceConnection {

    public final LinkedBlockingQueue<IBinder> binders;
    public boolean taken;

    /** Uses the given queue, or a new one when null. */
    public SamsungServiceConnection(LinkedBlockingQueue<IBinder> binders) {
        this.binders = binders != null ? binders : new LinkedBlockingQueue<IBinder>();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            binders.put(service);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /** The connected binder, or null after 5 seconds; a second call throws IllegalStateException. */
    public IBinder getBinder() throws InterruptedException {
        if (taken) {
            throw new IllegalStateException();
        }
        taken = true;
        return binders.poll(5, TimeUnit.SECONDS);
    }
}
