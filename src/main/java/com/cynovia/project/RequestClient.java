package com.cynovia.project;

import android.content.Context;

import com.faw.sdk.utils.Logger;
import com.pillow.request.interfaces.IRequestCallback;
import com.pillow.request.request.FormRequest;
import com.sdk.common.utils.MetaDataUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The faw SDK's API client: each request is one method name (for example {@code sdk.vip.info})
 * with a parameter map, posted form-encoded to the faw base address, the meta-data
 * {@link #BASE_URL_KEY}. The common parameters of {@link ShellUtils#createBaseParams} and the
 * method name are added to what is posted; the caller's map is not changed.
 */
public final class RequestClient {

    public static final String BASE_URL_KEY = "FawSdkBaseUrl";

    public static volatile RequestClient instance;

    public Context context;
    public String baseUrl;
    /** the game id of the faw SDK's config, sent with every request */
    public String gameId;
    /**
     * The parameters of the request being built. Callers replace it with a new map before each
     * request.
     */
    public HashMap<String, Object> requestParams;

    public static RequestClient getInstance() {
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    public final void init(Context context, String gameId) {
        this.gameId = gameId;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.baseUrl = MetaDataUtils.loadMetaDataValue(this.context, BASE_URL_KEY, "");
        Logger.debug("RequestClient --> init , Base Url : " + baseUrl);
    }

    /**
     * Posts the method with its parameters; the result reaches the callback on the main thread.
     */
    public final void sendRequest(String method, Map<String, Object> params, IRequestCallback callback) {
        HashMap<String, Object> form = ShellUtils.createBaseParams(this);
        form.putAll(params);
        form.put("method", method);
        Logger.debug("Request --> " + method + " , Params : " + params);
        FormRequest.getInstance().post(baseUrl, form, callback);
    }
}
