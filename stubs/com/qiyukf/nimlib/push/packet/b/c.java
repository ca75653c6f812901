// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.push.packet.b.c), named
// by com.cynovia.project.CallbackDispatcher and MultiKeyComparator. No package registry serves the
// Qiyu SDK.
package com.qiyukf.nimlib.push.packet.b;

/** A pushed record: its id and time. */
public class c {
    private final long id;
    private final long time;

    public c(long id, long time) {
        this.id = id;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }
}
