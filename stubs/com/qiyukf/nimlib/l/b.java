// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.l.b), written from its
// caller com.cynovia.project.CallbackDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.l;

import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.HashMap;
import java.util.Map;

/** The latest read-receipt time of each session. */
public class b {
    public final Map<String, Long> ackTimes = new HashMap<>();

    /** Records the receipt; returns the session's latest receipt time. */
    public static Object b(b self, SessionAckInfo info) {
        return self.ackTimes.merge(info.getSessionId(), info.getTime(), Math::max);
    }
}
