// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.d.d.e.i), written from
// its caller com.cynovia.project.MultiKeyComparator. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.d.d.e;

import com.qiyukf.nimlib.push.packet.b.c;

public class i {
    /** Orders packets by time, earliest first. */
    public static int i(c first, c second) {
        return Long.compare(first.getTime(), second.getTime());
    }
}
