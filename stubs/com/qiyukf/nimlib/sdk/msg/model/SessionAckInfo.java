// Stand-in for the Qiyu customer-service SDK's read receipt (com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo),
// named by com.cynovia.project.ActionDispatcher and CallbackDispatcher. No package registry serves
// the Qiyu SDK.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

/** The other side has read a session up to a time. */
public class SessionAckInfo {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final long time;

    public SessionAckInfo(String sessionId, SessionTypeEnum sessionType, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public long getTime() {
        return time;
    }
}
