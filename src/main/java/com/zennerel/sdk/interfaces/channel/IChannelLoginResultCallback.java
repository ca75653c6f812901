package com.zennerel.sdk.interfaces.channel;

import com.zennerel.sdk.models.params.UserParams;

/**
 * Hands the channel the user that the login check produced.
 */
public interface IChannelLoginResultCallback {

    void onLoginResultCallback(UserParams user);
}
