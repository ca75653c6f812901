package com.cynovia.project;

import android.Manifest;
import android.app.Activity;

/**
 * Runtime permission checks of the merge layer (API 23+).
 */
public final class RuntimePermissionHelper {

    private RuntimePermissionHelper() {
    }

    /**
     * Whether the ROM's build properties may be read (OSUtils), as PackageManager.PERMISSION_GRANTED
     * (0) or PERMISSION_DENIED (-1).
     */
    public static int check(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
