package com.cynovia.project;

import android.util.Log;

/**
 * The vivo identifier client of the Alipay SDK (com.alipay.sdk.m.p0.c). A change observed on an
 * identifier is handed to the SDK's client, which queries the identifier again.
 */
public final class IdentifierIdClient {

    public static void notifyChange(int type, String appId) {
        com.alipay.sdk.m.p0.c client = com.alipay.sdk.m.p0.c.B;
        if (client == null) {
            Log.e("VMS_IDLG_SDK_Client", "identifier client not created");
            return;
        }
        client.a(type, appId);
    }
}
