package com.cynovia.project;

import com.zennerel.sdk.interfaces.api.IApiCallback;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.utils.Logger;

/**
 * Result of the emergency real-name sign-in (ussignin, request type 8): on success the new account
 * signs in with its account and password; a failure is reported as 404107.
 */
public final class MergeRequestCallback implements IApiCallback {

    public final MergeManager manager;
    public final String account;
    public final String password;
    public final int requestType;
    public final int mode;

    public MergeRequestCallback(MergeManager manager, String account, String password, int requestType, int mode) {
        this.manager = manager;
        this.account = account;
        this.password = password;
        this.requestType = requestType;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String message, String data) {
        Logger.log("实名认证成功 , Account : " + account);
        manager.dismissLoadingDialog();
        manager.login(account, password, null, null, "登录中...");
    }

    @Override
    public void onFailed(String error) {
        manager.dismissLoadingDialog();
        manager.onResult(404107, error);
    }
}
