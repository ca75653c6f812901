// Stand-in for the Qiyu customer-service SDK's session-history delete option
// (com.qiyukf.nimlib.sdk.msg.model.SessionMsgDeleteOption), named by
// com.cynovia.project.MultiKeyComparator. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.sdk.msg.model;

/** A session whose messages up to a time were deleted. */
public class SessionMsgDeleteOption {
    private final String sessionId;
    private final long time;

    public SessionMsgDeleteOption(String sessionId, long time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }
}
