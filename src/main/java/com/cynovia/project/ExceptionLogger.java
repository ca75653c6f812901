package com.cynovia.project;

import android.util.Log;

/**
 * Logging used by the request tasks and the library copies: trace writes the pending
 * {@link LogBuilder} line at debug level, record writes it as an error (after a caught failure).
 */
public final class ExceptionLogger {

    public static final String TAG = "PaySDK";

    private ExceptionLogger() {
    }

    public static void trace() {
        Log.d(TAG, DebugTrace.line(LogBuilder.take()));
    }

    public static void record() {
        Log.e(TAG, DebugTrace.line(LogBuilder.take()));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
