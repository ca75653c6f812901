package com.cynovia.project;

import android.util.Log;

/**
 * Writes an error of the payment module with its category and order number.
 */
public final class ErrorReporter {

    public static final String TAG = "PaySDK";

    private ErrorReporter() {
    }

    public static void report(ErrorType type, Throwable cause, String orderNo, String message) {
        Log.e(TAG, "[" + type + "] orderNo=" + orderNo + " " + message, cause);
    }
}
