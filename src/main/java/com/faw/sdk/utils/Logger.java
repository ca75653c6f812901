/*
 * Static methods create a single BaseLogger on first use and forward each debug, warn and error
 * call to it at the matching level.
 */
package com.faw.sdk.utils;

import com.pillow.logger.BaseLogger;

/**
 * Log facade of the faw SDK layer, tagged {@link #LOG_TAG}.
 */
public class Logger {

    public static final String LOG_TAG = "FawSdk";

    private static BaseLogger mLogger;

    private Logger() {
    }

    /**
     * Created lazily on the first log call and reused by every later call.
     */
    private static BaseLogger loadLogger() {
        if (mLogger == null) {
            mLogger = new BaseLogger(LOG_TAG);
        }
        return mLogger;
    }

    public static void debug(String message) {
        loadLogger().debug(message);
    }

    public static void warn(String message) {
        loadLogger().warn(message);
    }

    public static void error(String message) {
        loadLogger().error(message);
    }

    public static void error(Exception e) {
        loadLogger().error(e);
    }

    public static void error(String message, Exception e) {
        loadLogger().error(message, e);
    }
}
