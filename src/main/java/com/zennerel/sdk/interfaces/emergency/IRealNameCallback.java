package com.zennerel.sdk.interfaces.emergency;

/**
 * The emergency module's real-name page calls back through this.
 */
public interface IRealNameCallback {

    void callRealName(String user, String password, String name, String idCard);
}
