package com.pillow.request.response;

import org.json.JSONException;

/**
 * The envelope answered to a JSON post (JsonPathRequest, JsonUrlRequest).
 */
public class JsonResponse extends BaseResponse {
    public JsonResponse(String body) throws JSONException {
        super(body);
    }
}
