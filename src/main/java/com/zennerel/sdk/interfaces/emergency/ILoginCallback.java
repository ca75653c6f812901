package com.zennerel.sdk.interfaces.emergency;

/**
 * The emergency module's login page calls back through this.
 */
public interface ILoginCallback {

    void callAccountLogin(String account, String password);

    void callPhoneLogin(String phone, String code);

    void callSendCode(String phone);
}
