// Stand-in for the Qiyu customer-service SDK's delete-for-me option
// (com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption), named by com.cynovia.project.CallbackDispatcher
// and MultiKeyComparator. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.sdk.msg.model;

/** A message deleted on this device only, with the time of the deletion. */
public class MsgDeleteSelfOption {
    private final String msgUuid;
    private final long time;

    public MsgDeleteSelfOption(String msgUuid, long time) {
        this.msgUuid = msgUuid;
        this.time = time;
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    public long getTime() {
        return time;
    }
}
