package com.faw.sdk.interfaces.listener;

import com.faw.sdk.models.account.ResultAccount;

/**
 * What the faw SDK reports to the channel that drives it.
 */
public interface IChannelListener {

    void onInit();

    /**
     * An error or state result; negative codes are the SDK's own errors (-3 pay, -5 logout).
     */
    void onResult(int code, String message);

    void onLoginResult(ResultAccount resultAccount);

    void onLogout();

    void onPayResult(String cpOrderId);

    void onExitResult();
}
