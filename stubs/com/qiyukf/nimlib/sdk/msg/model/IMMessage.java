// Stand-in for the Qiyu customer-service SDK's message (com.qiyukf.nimlib.sdk.msg.model.IMMessage),
// named by com.cynovia.project.CallbackDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

/** One chat message: its id, the session it belongs to and its time. */
public interface IMMessage {
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    long getTime();
}
