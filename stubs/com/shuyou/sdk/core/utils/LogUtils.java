// Stand-in for the SYSDK log helper (com.shuyou.sdk.core.utils.LogUtils), written from its caller
// com.example.wanyu.HuowuManager. No package registry serves the SYSDK.
package com.shuyou.sdk.core.utils;

import android.util.Log;

public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
