// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.network.a, named a_2
// here so that the class does not clash with the package com.qiyukf.nimlib.network.a), written from
// its caller com.cynovia.project.CallbackDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.network;

/** The SDK's view of the network, updated from the broadcast receiver. */
public class a_2 {
    public boolean available;
    public com.qiyukf.nimlib.network.a.a info;

    public static void b(a_2 self, boolean available, com.qiyukf.nimlib.network.a.a info) {
        self.available = available;
        self.info = info;
    }
}
