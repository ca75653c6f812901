/*
 * Receives the runtime permission results a page forwards and only logs them, with a single
 * eagerly created shared instance and no state.
 */
package com.pillow.permission.manager;

import android.util.Log;

import java.util.Arrays;

/**
 * 运行时权限 : 页面的 onRequestPermissionsResult 转到这里 , 本程序不经此申请权限 , 结果只记日志
 */
public final class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Arrays.toString prints the array contents, and a null array prints as "null".
        Log.d("PermissionManager", "onRequestPermissionsResult --> " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
