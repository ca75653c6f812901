package com.cynovia.project;

import android.util.Log;

/**
 * Debug trace of the payment module: writes the pending {@link LogBuilder} line, prefixed with the
 * calling method, at debug level.
 */
public final class DebugTrace {

    public static final String TAG = "PaySDK";

    private DebugTrace() {
    }

    public static void trace() {
        Log.d(TAG, line(LogBuilder.take()));
    }

    /** The caller of the public trace method, then the pending text if any. */
    static String line(String pending) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 0 getStackTrace, 1 line, 2 the trace method, 3 its caller
        String caller = stack.length > 3 ? stack[3].getClassName() + "." + stack[3].getMethodName() : "?";
        return pending == null ? caller : caller + ": " + pending;
    }
}
