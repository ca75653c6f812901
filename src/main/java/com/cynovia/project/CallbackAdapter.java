package com.cynovia.project;

import com.faw.sdk.interfaces.callback.IApiCallback;

/**
 * The heartbeat's request callback; forwards like {@link CallbackWrapper}.
 */
public final class CallbackAdapter extends CallbackWrapper {

    public CallbackAdapter(IApiCallback callback, int kind) {
        super(callback, kind);
    }
}
