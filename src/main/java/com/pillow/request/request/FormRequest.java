/*
 * Builds a form-encoded POST from a parameter map and hands it to BaseRequest.send, which runs the
 * exchange on an io thread and parses the body into a FormResponse envelope there. The single
 * lazily created instance keeps the base address given to init. The static handleResponse and
 * handleError forward an envelope to deliver and an error to fail.
 */
package com.pillow.request.request;

import com.cynovia.project.ActionDispatcher;
import com.cynovia.project.RequestResultConsumer;
import com.pillow.request.interfaces.IRequestCallback;
import com.pillow.request.response.FormResponse;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Posts a parameter map form-encoded to the init base address plus a path.
 */
public class FormRequest extends BaseRequest {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile FormRequest instance;

    public static FormRequest getInstance() {
        if (instance == null) {
            synchronized (FormRequest.class) {
                if (instance == null) {
                    instance = new FormRequest();
                }
            }
        }
        return instance;
    }

    public void post(String path, Map<String, ?> params, IRequestCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Each value goes through String.valueOf, so the number 5 is sent as "5" and a null
            // value as the text "null".
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // resolve runs on the caller's thread, so a path that forms no address throws
        // IllegalArgumentException before anything is sent.
        Request request = new Request.Builder()
                .url(resolve(path))
                .post(form.build())
                .build();
        // The envelope is parsed inside the io-thread callable, so a body that is not an envelope
        // surfaces as a JSONException, which fail reports as DATA_ERROR.
        send(() -> new FormResponse(execute(request)),
                new ActionDispatcher(0, this, callback),
                new RequestResultConsumer(this, callback, 0));
    }

    public static void handleResponse(FormRequest request, IRequestCallback callback, FormResponse response) {
        deliver(callback, response);
    }

    /**
     * fail always returns true, so the error counts as handled and the stream completes.
     */
    public static boolean handleError(FormRequest request, IRequestCallback callback, Throwable throwable) {
        return fail(callback, throwable);
    }
}
