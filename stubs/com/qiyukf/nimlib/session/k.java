// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.session.k), written from
// its caller com.cynovia.project.CallbackDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.session;

import android.util.Pair;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class k {
    /** Whether the message belongs to the session (pair.first its id, pair.second its kind). */
    public static Object g(Pair session, IMMessage message) {
        return session.first.equals(message.getSessionId()) && session.second == message.getSessionType();
    }

    /** Whether the message belongs to the session with this id. */
    public static Object b(String sessionId, IMMessage message) {
        return sessionId.equals(message.getSessionId());
    }
}
