// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.c.b.a, named a_2 here
// so that the class does not clash with the package com.qiyukf.nimlib.c.b), written from its callers
// com.cynovia.project.SendMessageTask and NimThreadFactory. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.c.b;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The SDK's core client: with no server, a request is only logged; it makes the SDK's worker threads. */
public class a_2 {
    private static final AtomicInteger threadCount = new AtomicInteger();

    /** Sends a request for the conversation with the headers, due after delay ms. */
    public static void e(a_2 client, String conversationId, Map headers, long delay) {
        Log.i("a_2", "request : " + conversationId + " " + headers + " in " + delay + " ms");
    }

    /** A new worker thread for runnable, named NIM-n in the order made. */
    public static Thread g(Runnable runnable) {
        return new Thread(runnable, "NIM-" + threadCount.incrementAndGet());
    }
}
