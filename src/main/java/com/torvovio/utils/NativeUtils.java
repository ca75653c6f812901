package com.torvovio.utils;

import android.util.Log;

/**
 * Bridge to the native library "pay-sdk-lib", which keeps the module's hidden values (such as the
 * pay server address under env + "_SERVER_URL"). Reading {@link #a} loads the class and with it
 * the library; when the library is missing, {@link #getContent} throws UnsatisfiedLinkError.
 */
public final class NativeUtils {

    /** 1 when the native library loaded, 0 when loading failed. */
    public static int a;

    static {
        try {
            System.loadLibrary("pay-sdk-lib");
            a = 1;
        } catch (Throwable e) {
            a = 0;
            Log.e("so_error", String.valueOf(e.getMessage()));
        }
    }

    private NativeUtils() {
    }

    public static native String getContent(String name);
}
