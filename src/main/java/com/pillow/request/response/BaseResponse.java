package com.pillow.request.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The envelope the SDK's servers answer with:
 * {"code": 0, "msg": "text", "data": object, array or string}. Code 0 is success; any other code is
 * a failure whose msg is the server's message. data is kept as a JSON string ("" when absent).
 */
public abstract class BaseResponse {
    public static final int SUCCESS_CODE = 0;

    private final int code;
    private final String msg;
    private final String data;

    protected BaseResponse(String body) throws JSONException {
        JSONObject envelope = new JSONObject(body);
        this.code = envelope.getInt("code");
        this.msg = envelope.optString("msg");
        Object value = envelope.opt("data");
        this.data = value == null || value == JSONObject.NULL ? "" : value.toString();
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
