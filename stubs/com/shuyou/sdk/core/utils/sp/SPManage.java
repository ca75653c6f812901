// Stand-in for the SYSDK preferences holder (com.shuyou.sdk.core.utils.sp.SPManage), written from
// its caller com.example.wanyu.HuowuManager. No package registry serves the SYSDK.
package com.shuyou.sdk.core.utils.sp;

import android.content.Context;

/** Opens the SDK's preferences file at application start. */
public class SPManage {
    private static SPManage instance;

    public static synchronized SPManage getInstance() {
        if (instance == null) {
            instance = new SPManage();
        }
        return instance;
    }

    public void init(Context context) {
        context.getSharedPreferences("shuyou_sdk", Context.MODE_PRIVATE);
    }
}
