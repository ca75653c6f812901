/*
 * Binds to a service component named in a Samsung package, reads a string from its binder through
 * a static Alipay SDK helper, and unbinds afterwards. It returns null when binding is refused or
 * when reading throws.
 */
package com.cynovia.project;

import android.content.Context;
import android.content.Intent;

public final class SamsungDeviceIdProvider implements com.alipay.sdk.m.b.b {

    @Override
    public final String a(Context context) {

        SamsungServiceConnection samsungServiceConnection = new SamsungServiceConnection(null);
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        if (!context.bindService(intent, samsungServiceConnection, Context.BIND_AUTO_CREATE)) {
            return null;
        }
        try {
            // Any exception from the binder or the helper yields null, and the finally block
            // unbinds on every path after a successful bind.
            return com.alipay.sdk.m.k0.a.a.a(samsungServiceConnection.getBinder()).a();
        } catch (Exception ex) {
            return null;
        } finally {
            // 释放绑定资源
            context.unbindService(samsungServiceConnection);
        }

    }
}
