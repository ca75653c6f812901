package com.pillow.permission.manager;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

/**
 * 运行时权限 : requestPermissions 登记回调 , 页面的 onRequestPermissionsResult 转到这里按请求码回调
 */
public final class PermissionManager {

    public interface IPermissionCallback {

        void onResult(boolean allGranted);
    }

    private static final PermissionManager INSTANCE = new PermissionManager();

    private final SparseArray<IPermissionCallback> callbacks = new SparseArray<>();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void requestPermissions(Activity activity, int requestCode, String[] permissions, IPermissionCallback callback) {
        callbacks.put(requestCode, callback);
        activity.requestPermissions(permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        IPermissionCallback callback;
        synchronized (this) {
            callback = callbacks.get(requestCode);
            callbacks.remove(requestCode);
        }
        if (callback == null) {
            return;
        }
        boolean allGranted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(allGranted);
    }
}
