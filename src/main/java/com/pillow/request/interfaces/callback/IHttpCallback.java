package com.pillow.request.interfaces.callback;

import com.pillow.request.models.HttpCode;

/**
 * Result of an HTTP exchange as the callers outside the library see it.
 */
public interface IHttpCallback {
    void onSuccess(HttpCode code, String msg, String data);

    void onFailed(HttpCode code, String msg);
}
