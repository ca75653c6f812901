// Stand-in for the SYSDK user model (com.shuyou.sdk.core.model.SYUserInfo), written from its caller
// com.example.wanyu.HuowuManager. No package registry serves the SYSDK.
package com.shuyou.sdk.core.model;

/** A signed-in SYSDK user; the token identifies the account to the game. */
public class SYUserInfo {
    private final String token;

    public SYUserInfo(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "SYUserInfo{token='" + token + "'}";
    }
}
