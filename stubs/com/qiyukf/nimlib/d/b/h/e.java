// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.d.b.h.e), written from
// its caller com.cynovia.project.MultiKeyComparator. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.sdk.msg.model.SessionMsgDeleteOption;

public class e {
    /** Orders session deletions by time, earliest first. */
    public static int b(SessionMsgDeleteOption first, SessionMsgDeleteOption second) {
        return Long.compare(first.getTime(), second.getTime());
    }
}
