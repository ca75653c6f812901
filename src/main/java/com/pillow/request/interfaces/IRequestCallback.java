package com.pillow.request.interfaces;

import com.pillow.request.models.RequestCode;

/**
 * Result of one request, delivered on the main thread: the envelope's message and its data as a
 * JSON string on success, the server's message (or the network error's) on failure.
 */
public interface IRequestCallback {
    void onSuccess(RequestCode code, String msg, String data);

    void onFailed(RequestCode code, String msg);
}
