// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.d.b.h.c), written from
// its callers com.cynovia.project.CallbackDispatcher and MultiKeyComparator. No package registry
// serves the Qiyu SDK.
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption;

import java.util.LinkedHashMap;
import java.util.Map;

/** The messages deleted on this device, by message id. */
public class c {
    public final Map<String, MsgDeleteSelfOption> deleted = new LinkedHashMap<>();

    /** Records the deletion; returns the message id. */
    public static Object b(c self, MsgDeleteSelfOption option) {
        self.deleted.put(option.getMsgUuid(), option);
        return option.getMsgUuid();
    }

    /** Orders deletions by time, earliest first. */
    public static int c(MsgDeleteSelfOption first, MsgDeleteSelfOption second) {
        return Long.compare(first.getTime(), second.getTime());
    }
}
