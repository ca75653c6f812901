package com.zennerel.sdk.interfaces.api;

/**
 * Result of one post to the merge backend: the envelope's message and data on success, the error
 * text on failure.
 */
public interface IApiCallback {

    void onSuccess(String message, String data);

    void onFailed(String error);
}
