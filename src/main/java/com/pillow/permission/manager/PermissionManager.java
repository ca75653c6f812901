package com.pillow.permission.manager;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请 : 已全部授权时直接回调 , 否则向系统申请 , 结果由页面的
 * onRequestPermissionsResult 转交到这里 , 按请求码回调
 */
public final class PermissionManager {

    public interface IPermissionCallback {

        /**
         * @param granted 已授权的权限
         * @param denied  被拒绝的权限
         */
        void onResult(List<String> granted, List<String> denied);
    }

    private static volatile PermissionManager instance;

    private final SparseArray<IPermissionCallback> callbacks = new SparseArray<>();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public synchronized void requestPermissions(Activity activity, int requestCode, String[] permissions, IPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            List<String> granted = new ArrayList<>();
            for (String permission : permissions) {
                granted.add(permission);
            }
            callback.onResult(granted, denied);
            return;
        }
        callbacks.put(requestCode, callback);
        activity.requestPermissions(denied.toArray(new String[0]), requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        IPermissionCallback callback;
        synchronized (this) {
            callback = callbacks.get(requestCode);
            if (callback == null) {
                return;
            }
            callbacks.remove(requestCode);
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        callback.onResult(granted, denied);
    }
}
