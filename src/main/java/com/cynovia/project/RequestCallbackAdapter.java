/*
 * Adapts request-library callbacks to an IApiCallback. Each result is logged with the tag, the
 * request code and the payload, then forwarded: failures as onFailed(data) and successes as
 * onSuccess(msg, data). The request code itself is only logged and never reaches the callback.
 */
package com.cynovia.project;

import com.zennerel.sdk.interfaces.api.IApiCallback;
import com.zennerel.sdk.utils.Logger;
import com.pillow.request.interfaces.IRequestCallback;
import com.pillow.request.models.RequestCode;

public final class RequestCallbackAdapter implements IRequestCallback {

    /**
     * Any value gives the same behaviour, because in both methods the case 0 and default branches
     * run identical statements.
     */
    public final int mode;
    public final String tag;
    public final IApiCallback callback;

    /**
     * The tag only prefixes log lines and is never passed to the callback.
     */
    public RequestCallbackAdapter(String tag, IApiCallback callback, int mode) {
        this.mode = mode;
        this.tag = tag;
        this.callback = callback;
    }

    @Override // com.pillow.request.interfaces.IRequestCallback
    public final void onFailed(RequestCode code, String data) {
        switch (this.mode) {
            case 0:
                Logger.debug(this.tag + " Request Failed Code : " + code + " , Message : " + data);
                this.callback.onFailed(data);
                break;
            default:
                Logger.debug(this.tag + " Request Failed Code : " + code + " , Message : " + data);
                this.callback.onFailed(data);
                break;
        }
    }

    @Override // com.pillow.request.interfaces.IRequestCallback
    public final void onSuccess(RequestCode code, String msg, String data) {
        switch (this.mode) {
            case 0:
                Logger.debug(this.tag + " Request Success Code : " + code + " , Data : " + data);
                this.callback.onSuccess(msg, data);
                break;
            default:
                Logger.debug(this.tag + " Request Success Code : " + code + " , Data : " + data);
                this.callback.onSuccess(msg, data);
                break;
        }
    }
}
