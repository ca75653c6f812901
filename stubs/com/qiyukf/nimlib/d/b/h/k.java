// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.d.b.h.k), written from
// its callers com.cynovia.project.ActionDispatcher and CallbackDispatcher. No package registry serves
// the Qiyu SDK.
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.ArrayList;

public class k {
    /** Whether the read receipt is for the session with this id and kind. */
    public static Object b(String sessionId, SessionTypeEnum sessionType, SessionAckInfo info) {
        return sessionId.equals(info.getSessionId()) && sessionType == info.getSessionType();
    }

    /** Collects the packet into the list; returns the list. */
    public static Object c(ArrayList list, com.qiyukf.nimlib.push.packet.b.c packet) {
        list.add(packet);
        return list;
    }
}
