package com.zennerel.sdk.interfaces;

/**
 * Result of a custom event report.
 */
public interface ISubmitCustomEventListener {

    void onSuccess();

    void onFailed(String message);
}
