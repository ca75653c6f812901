package com.cynovia.project;

/**
 * What a task hands back to its activity: the type says how to read it, data carries the payload
 * (for QUERY_RESULT a JSON object with "trade_status").
 */
public final class SdkMessage {

    public final TaskType type;
    public final String code;
    public final String message;
    public final String data;

    public SdkMessage(TaskType type, String code, String message, String data) {
        this.type = type;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public String toString() {
        return "SdkMessage{type=" + type + ", code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
