/*
 * Mutable holder for the bound service, context, callback and connection object, shared between
 * DeviceIdProvider and its service connection.
 */
package com.cynovia.project;

import android.content.Context;

import com.alipay.sdk.m.r0.b;

public final class DeviceIdConnection {

    public com.alipay.sdk.m.q0.a deviceIdService;

    public Context context = null;

    public b.b callback = null;

    public DeviceIdServiceConnection serviceConnection;
}
