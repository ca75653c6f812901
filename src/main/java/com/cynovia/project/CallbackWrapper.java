package com.cynovia.project;

import com.faw.sdk.interfaces.callback.IApiCallback;
import com.faw.sdk.utils.Logger;
import com.pillow.request.interfaces.IRequestCallback;
import com.pillow.request.models.RequestCode;

/**
 * Hands a faw request's result to its IApiCallback: the envelope's data on success, the message on
 * failure. {@code kind} names the request in the log.
 */
public final class CallbackWrapper implements IRequestCallback {

    public final IApiCallback callback;
    public final int kind;

    public CallbackWrapper(IApiCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(RequestCode code, String msg, String data) {
        Logger.debug("Request(" + kind + ") Success Code : " + code + " , Data : " + data);
        callback.onSuccess(data);
    }

    @Override
    public void onFailed(RequestCode code, String msg) {
        Logger.debug("Request(" + kind + ") Failed Code : " + code + " , Message : " + msg);
        callback.onFailed(msg);
    }
}
