/*
 * Writes messages to android.util.Log under the one tag given at construction. debug, log, warn
 * and error map to Log.d, i, w and e. The last two methods mark their lines with a bracketed
 * prefix.
 */
package com.pillow.logger;

import android.util.Log;

/**
 * 日志 , 按标签写入 android.util.Log
 */
public class BaseLogger {

    private final String tag;

    public BaseLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        Log.d(tag, String.valueOf(message));
    }

    public void log(String message) {
        Log.i(tag, String.valueOf(message));
    }

    public void warn(String message) {
        Log.w(tag, String.valueOf(message));
    }

    public void error(String message) {
        Log.e(tag, String.valueOf(message));
    }

    public void error(Exception e) {
        // The exception's own toString serves as the message, and the stack trace follows it.
        Log.e(tag, String.valueOf(e), e);
    }

    public void error(String message, Exception e) {
        Log.e(tag, String.valueOf(message), e);
    }

    /**
     * 埋点日志
     */
    public void burialPoint(String message) {
        // Info level with a [BurialPoint] prefix, so these lines can be filtered apart from
        // ordinary log output.
        Log.i(tag, "[BurialPoint] " + message);
    }

    /**
     * 捕获到的异常
     */
    public void caughtException(Throwable throwable) {
        Log.e(tag, "[CaughtException] " + throwable, throwable);
    }
}
