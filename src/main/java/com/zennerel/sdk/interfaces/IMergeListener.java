package com.zennerel.sdk.interfaces;

import com.zennerel.sdk.models.MergeUserResult;

/**
 * The game's listener for every result of the aggregation SDK. Failures and cancels arrive through
 * onResult with a 4041xx code; the other callbacks report successes.
 */
public interface IMergeListener {

    void onResult(int resultCode, String result);

    void onInit();

    void onPayResult(String cpOrder);

    void onLoginResult(MergeUserResult user);

    void onSubmitRoleInfoResult(String data);

    void onExitResult();

    void onLogout();
}
