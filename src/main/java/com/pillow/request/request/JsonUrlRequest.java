/*
 * Posts a JSON object to an address given by the caller, run and parsed on an io thread through
 * BaseRequest.send into a JsonResponse envelope. It uses the same resolve as the path request, so
 * the difference lies only in what callers pass. The static handleResponse and handleError forward
 * to deliver and fail.
 */
package com.pillow.request.request;

import com.cynovia.project.ActionDispatcher;
import com.cynovia.project.RequestResultConsumer;
import com.pillow.request.interfaces.IRequestCallback;
import com.pillow.request.response.JsonResponse;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts a JSON object to a full address (the merge layer's usinit/usevent/ussignin/... URLs). The
 * address is resolved against the init base, so an absolute URL is used as given.
 */
public class JsonUrlRequest extends BaseRequest {
    private static volatile JsonUrlRequest instance;

    public static JsonUrlRequest getInstance() {
        if (instance == null) {
            synchronized (JsonUrlRequest.class) {
                if (instance == null) {
                    instance = new JsonUrlRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Without an init call baseUrl is null, so url must itself be absolute or resolve throws
     * IllegalArgumentException.
     */
    public void post(String url, JSONObject params, IRequestCallback callback) {
        Request request = new Request.Builder()
                .url(resolve(url))
                .post(RequestBody.create(params.toString(), JSON))
                .build();
        // A failing status or connection error reaches fail as an IOException and becomes
        // NETWORK_ERROR.
        send(() -> new JsonResponse(execute(request)),
                new ActionDispatcher(2, this, callback),
                new RequestResultConsumer(this, callback, 2));
    }

    public static void handleResponse(JsonUrlRequest request, IRequestCallback callback, JsonResponse response) {
        deliver(callback, response);
    }

    public static boolean handleError(JsonUrlRequest request, IRequestCallback callback, Throwable throwable) {
        return fail(callback, throwable);
    }
}
