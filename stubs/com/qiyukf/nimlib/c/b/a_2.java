// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.c.b.a, named a_2 here
// so that the class does not clash with the package com.qiyukf.nimlib.c.b), written from its callers
// com.cynovia.project.SendMessageTask and NimThreadFactory. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.c.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The SDK's core client: it keeps the requests sent through it and makes its worker threads. */
public class a_2 {
    private static final AtomicInteger threadCount = new AtomicInteger();

    /** One request: the conversation, its custom headers and when it is due (ms). */
    public static final class Request {
        public final String conversationId;
        public final Map headers;
        public final long dueTime;

        Request(String conversationId, Map headers, long dueTime) {
            this.conversationId = conversationId;
            this.headers = headers;
            this.dueTime = dueTime;
        }
    }

    private final List<Request> requests = new ArrayList<>();

    public List<Request> getRequests() {
        return Collections.unmodifiableList(requests);
    }

    /** Sends a request for the conversation with the headers, due after delay ms. */
    public static void e(a_2 client, String conversationId, Map headers, long delay) {
        synchronized (client.requests) {
            client.requests.add(new Request(conversationId, headers, System.currentTimeMillis() + delay));
        }
    }

    /** A new worker thread for runnable, named NIM-n in the order made. */
    public static Thread g(Runnable runnable) {
        return new Thread(runnable, "NIM-" + threadCount.incrementAndGet());
    }
}
