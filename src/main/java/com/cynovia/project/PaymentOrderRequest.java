/*
 * Sends a merchant order to the pay server and returns its resp_data only when the response
 * arrives, is non-empty, carries a valid SHA256withRSA signature and reports SUCCESS. Each failing
 * step returns an error message instead.
 */
package com.cynovia.project;

import android.util.Base64;

import com.torvovio.utils.NativeUtils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentOrderRequest extends com.torvovio.mixin.task.PayServerTask {
    public PaymentOrderRequest() {
        super(TaskType.ORDER_REQUEST);
    }

    @Override
    public SdkMessage run(String... strArr) throws IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // The request needs exactly two strings: the merchant data followed by its merchant
        // signature.
        if (strArr == null || strArr.length != 2) {
            return error("SDK请求参数错误");
        }
        String str = strArr[0];
        String str2 = strArr[1];
        ExceptionLogger.trace();
        ExceptionLogger.trace();
        JSONObject request = newRequest();
        request.put("merchantData", str);
        request.put("merchantSign", str2);
        // A fresh key is made for each call and is used for both the headers and the body, so the
        // two must come from the same call.
        String key = KeyUtils.newKey();
        Map map = requestHeaders(request, key);
        String body = requestBody(request, key);
        int i = NativeUtils.a;
        ExceptionLogger.trace();
        // The server URL is looked up by a name formed from the current environment and the
        // _SERVER_URL suffix.
        HttpResponse response = HttpUtils.request(NativeUtils.getContent(SdkConfig.env + "_SERVER_URL"), body, map);
        new String(response.body);
        ExceptionLogger.trace();
        // A non-zero errorCode means the transport failed, and its exception message becomes the
        // result.
        if (response.errorCode != 0) {
            return error(response.error.getMessage());
        }
        String content = responseText(response);
        if (Checks.isEmpty(content)) {
            return error("SDK下单失败");
        }
        String str3 = (String) response.headers.get("signature");
        // The response body is checked against its SHA256withRSA signature, which the server must send
        if (Checks.isEmpty(str3)) {
            return error("SDK验签失败");
        }
        boolean verified = false;
        try {
            byte[] bytes = content.getBytes();
            // Flag 2 is Base64.NO_WRAP, so the header value is decoded as one line of standard
            // Base64.
            byte[] signature = Base64.decode(str3, 2);
            RSAPrivateKey privateKey = RsaKeys.privateKey;
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(RsaKeys.publicKey);
            verifier.update(bytes);
            verified = verifier.verify(signature);
        } catch (Exception e) {
            LogBuilder.begin("验签异常:").append(e.getMessage());
            ExceptionLogger.record();
            ErrorReporter.report(ErrorType.SignCheckException, e, "orderNo", "验签失败");
        }
        ExceptionLogger.record();
        if (!verified) {
            return error("SDK验签失败");
        }
        // getString throws JSONException if resp_code, resp_msg or, on success, resp_data is
        // missing.
        JSONObject jSONObject = new JSONObject(content);
        String string = jSONObject.getString("resp_code");
        String string2 = jSONObject.getString("resp_msg");
        if (!"SUCCESS".equals(string)) {
            return error(string2);
        }
        String string3 = jSONObject.getString("resp_data");
        // On success, resp_data is returned as the payload with the SUCCESS code and message.
        ResultCode resultCode = ResultCode.SUCCESS;
        return answer(resultCode, resultCode.getCode(), resultCode.getMessage(), string3);
    }
}
