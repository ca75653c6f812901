package com.cynovia.project;

import com.torvovio.utils.NativeUtils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the pay server for the trade status of one order. Answers QUERY_RESULT with the server's
 * resp_data (a JSON object holding "trade_status"), ORDER_NOT_FOUND when the server has no trade
 * data for the order, or an error message.
 */
public final class ResultTask extends com.torvovio.mixin.task.PayServerTask {

    public ResultTask() {
        super(TaskType.QUERY_RESULT);
    }

    @Override
    public SdkMessage run(String... strArr) throws IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // exactly the order number
        if (strArr == null || strArr.length != 1 || Checks.isEmpty(strArr[0])) {
            return error("SDK查询参数错误");
        }
        JSONObject request = newRequest();
        request.put("orderNo", strArr[0]);
        String key = KeyUtils.newKey();
        Map headers = requestHeaders(request, key);
        String body = requestBody(request, key);
        HttpResponse response = HttpUtils.request(NativeUtils.getContent(SdkConfig.env + "_SERVER_URL"), body, headers);
        if (response.errorCode != 0) {
            return error(response.error.getMessage());
        }
        String content = responseText(response);
        if (Checks.isEmpty(content)) {
            return error("SDK查询失败");
        }
        // the trade status is believed only with a valid server signature
        if (!verify(content, response.headers.get("signature"))) {
            ErrorReporter.report(ErrorType.SignCheckException, null, strArr[0], "验签失败");
            return error("SDK验签失败");
        }
        JSONObject answer = new JSONObject(content);
        String code = answer.getString("resp_code");
        String message = answer.getString("resp_msg");
        if (!"SUCCESS".equals(code)) {
            return error(message);
        }
        String data = answer.optString("resp_data");
        if (Checks.isEmpty(data)) {
            return new SdkMessage(TaskType.ORDER_NOT_FOUND, code, "订单不存在", null);
        }
        return answer(ResultCode.SUCCESS, code, message, data);
    }
}
