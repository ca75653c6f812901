// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.network.a.a), named by
// com.cynovia.project.CallbackDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.network.a;

/** The active network as the receiver read it: its kind, or none. */
public class a {
    public final boolean connected;
    public final String typeName;

    public a(boolean connected, String typeName) {
        this.connected = connected;
        this.typeName = typeName;
    }
}
