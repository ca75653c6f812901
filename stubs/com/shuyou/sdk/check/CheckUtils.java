// Stand-in for the SYSDK start-up check holder (com.shuyou.sdk.check.CheckUtils), written from its
// caller com.example.wanyu.HuowuManager. No package registry serves the SYSDK.
package com.shuyou.sdk.check;

/** Keeps the state of the SDK's start-up check ("INIT" once the application has started it). */
public class CheckUtils {
    private static CheckUtils instance;
    private String result;

    public static synchronized CheckUtils getInstance() {
        if (instance == null) {
            instance = new CheckUtils();
        }
        return instance;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
