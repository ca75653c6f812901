package com.cynovia.project;

import android.content.Context;

import java.io.File;

/**
 * Where the customer-service SDK keeps its files.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The app's external cache directory (the internal one when there is no external storage),
     * or the named folder inside it; null when the app has no cache directory at all.
     */
    public static String getPath(String name, Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (dir == null) {
            return null;
        }
        return name == null ? dir.getAbsolutePath() : new File(dir, name).getAbsolutePath();
    }
}
