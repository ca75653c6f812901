// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.l.j), written from its
// caller com.cynovia.project.CallbackDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.l;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class j {
    /** Whether the message's id is among the ids. */
    public static Object b(List ids, IMMessage message) {
        return ids.contains(message.getUuid());
    }
}
