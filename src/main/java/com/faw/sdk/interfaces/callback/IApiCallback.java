package com.faw.sdk.interfaces.callback;

/**
 * Result of one faw API request: the envelope's data as a JSON string, or the failure message.
 */
public interface IApiCallback {

    void onSuccess(String data);

    void onFailed(String message);
}
