package com.torvovio.mixin.task;

import android.util.Base64;

import com.cynovia.project.AppContext;
import com.cynovia.project.HttpResponse;
import com.cynovia.project.ResultCode;
import com.cynovia.project.RsaKeys;
import com.cynovia.project.SdkMessage;
import com.cynovia.project.TaskType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Base of the pay server tasks: builds the common request, its headers and body around a
 * per-request key, reads the answer and makes the task's messages.
 */
public abstract class PayServerTask implements SdkTask {

    public final TaskType type;

    public PayServerTask(TaskType type) {
        this.type = type;
    }

    @Override
    public abstract SdkMessage run(String... params) throws IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException;

    /** The fields every request carries: the app's package name and the time of the request. */
    public JSONObject newRequest() throws JSONException {
        JSONObject request = new JSONObject();
        request.put("packageName", AppContext.getApplication().getPackageName());
        request.put("timestamp", System.currentTimeMillis());
        return request;
    }

    /** The request headers; the key goes with them as the request nonce. */
    public Map<String, String> requestHeaders(JSONObject request, String key) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("nonce", key);
        headers.put("timestamp", String.valueOf(request.optLong("timestamp")));
        return headers;
    }

    /** The request body: the request with the same key as nonce, so the server can match both. */
    public String requestBody(JSONObject request, String key) throws JSONException {
        JSONObject body = new JSONObject(request.toString());
        body.put("nonce", key);
        return body.toString();
    }

    /** The answer's body as UTF-8 text. */
    public String responseText(HttpResponse response) {
        return response.body == null ? null : new String(response.body, StandardCharsets.UTF_8);
    }

    /**
     * Checks content against its Base64 SHA256withRSA signature with {@link RsaKeys#publicKey};
     * false for a missing signature, a missing key or any failure.
     */
    public boolean verify(String content, String signature) {
        if (signature == null || signature.length() == 0) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(RsaKeys.publicKey);
            verifier.update(content.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.NO_WRAP));
        } catch (Exception e) {
            return false;
        }
    }

    /** An error message: the task failed with this text. */
    public SdkMessage error(String message) {
        return new SdkMessage(TaskType.SERVER_ERROR, ResultCode.FAIL.getCode(), message, null);
    }

    /** This task's answer; a result code other than SUCCESS makes it an error message. */
    public SdkMessage answer(ResultCode resultCode, String code, String message, String data) {
        return new SdkMessage(resultCode == ResultCode.SUCCESS ? type : TaskType.SERVER_ERROR, code, message, data);
    }
}
