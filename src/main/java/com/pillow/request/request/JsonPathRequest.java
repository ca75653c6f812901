/*
 * Posts a JSON object as the request body to a path resolved against the init base address. The
 * exchange and envelope parsing run on an io thread through BaseRequest.send. The static
 * handleResponse and handleError pass a parsed JsonResponse to deliver and an error to fail.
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
 * Posts a JSON object to the init base address plus a path.
 */
public class JsonPathRequest extends BaseRequest {
    private static volatile JsonPathRequest instance;

    public static JsonPathRequest getInstance() {
        if (instance == null) {
            synchronized (JsonPathRequest.class) {
                if (instance == null) {
                    instance = new JsonPathRequest();
                }
            }
        }
        return instance;
    }

    /**
     * params.toString() gives the compact JSON text, sent with the shared UTF-8 JSON media type.
     */
    public void post(String path, JSONObject params, IRequestCallback callback) {
        Request request = new Request.Builder()
                .url(resolve(path))
                .post(RequestBody.create(params.toString(), JSON))
                .build();
        // A non-2xx status becomes an IOException in execute and is reported as NETWORK_ERROR; a
        // body without an integer code becomes DATA_ERROR.
        send(() -> new JsonResponse(execute(request)),
                new ActionDispatcher(1, this, callback),
                new RequestResultConsumer(this, callback, 1));
    }

    public static void handleResponse(JsonPathRequest request, IRequestCallback callback, JsonResponse response) {
        deliver(callback, response);
    }

    /**
     * Returns fail's true, so RxJava treats the error as handled.
     */
    public static boolean handleError(JsonPathRequest request, IRequestCallback callback, Throwable throwable) {
        return fail(callback, throwable);
    }
}
