package com.faw.sdk.interfaces.callback;

/**
 * Result of a red packet exchange; a target not reached is shown as a message, not a failure.
 */
public interface IPacketExchangeCallback {

    void onSuccess(String data);

    void onFailed(String message);

    void onShowMessage(String message);
}
