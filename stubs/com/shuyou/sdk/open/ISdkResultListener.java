// Stand-in for the SYSDK result listener (com.shuyou.sdk.open.ISdkResultListener), written from its
// implementation in com.example.wanyu.HuowuManager. No package registry serves the SYSDK.
package com.shuyou.sdk.open;

import com.shuyou.sdk.core.model.SYUserInfo;

/** Every answer of SYSDK arrives here. */
public interface ISdkResultListener {
    void onInitSuccess();

    void onInitFailed(String errMsg);

    void onLoginSuccess(String token);

    void onLoginCancel();

    void onLoginFailed(String errMsg);

    void onSwitchAccountSuccess(SYUserInfo syUserInfo);

    void onSwitchAccountCancel();

    void onSwitchAccountFailed(String errMsg);

    void onLogoutSuccess();

    void onLogoutFailed(String errMsg);

    void onExitSuccess();

    void onExitFailed(String errMsg);

    void onSetRoleInfoSuccess();

    void onSetRoleInfoFailed(String errMsg);

    void onPaySuccess(String orderId, String cpOrderId, String extString);

    void onPayCancel(String cpOrderId);

    void onPayFailed(String cpOrderId, String errMsg);
}
