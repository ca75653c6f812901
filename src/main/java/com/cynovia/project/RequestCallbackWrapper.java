package com.cynovia.project;

import com.faw.sdk.interfaces.callback.IApiCallback;

/**
 * The pay state request's callback; forwards like {@link CallbackWrapper}.
 */
public final class RequestCallbackWrapper extends CallbackWrapper {

    public RequestCallbackWrapper(IApiCallback callback, int kind) {
        super(callback, kind);
    }
}
