package com.zennerel.sdk.manager;

import android.app.Activity;
import android.content.Context;

import com.cynovia.project.RequestCallbackAdapter;
import com.pillow.request.request.JsonUrlRequest;
import com.zennerel.sdk.interfaces.api.IApiCallback;
import com.zennerel.sdk.utils.Logger;

import org.json.JSONObject;

/**
 * Posts the merge layer's JSON to its backend through the request library.
 */
public class ApiManager {

    private static volatile ApiManager instance;

    /**
     * The game activity, cached by MergeTask 3.
     */
    public Activity activity;

    /**
     * The application context, set when the SDK is initialised.
     */
    public Context context;

    /**
     * The device and package values every request starts from, built by MergeTask 3. Requests
     * copy it before adding their own fields.
     */
    public JSONObject commonParams;

    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Posts params to the absolute url. path names the request in the log; the result reaches
     * callback on the main thread.
     */
    public void post(String url, String path, JSONObject params, IApiCallback callback) {
        Logger.debug(path + " Request Params : " + params);
        JsonUrlRequest.getInstance().post(url, params, new RequestCallbackAdapter(path, callback, 0));
    }
}
