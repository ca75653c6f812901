package com.zennerel.sdk.interfaces.init;

/**
 * Result of loading the game's init extension info.
 */
public interface IInitExtensionInfoCallback {

    void onSuccess(String data);

    void onFailed(String message);
}
