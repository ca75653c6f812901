package com.pillow.request.response;

import org.json.JSONException;

/**
 * The envelope answered to a form post (FormRequest).
 */
public class FormResponse extends BaseResponse {
    public FormResponse(String body) throws JSONException {
        super(body);
    }
}
