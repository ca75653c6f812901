/*
 * Static facade that forwards each call to a single BaseLogger tagged Constants.LOG_TAG. The
 * logger is created lazily, and the private constructor keeps the class from being instantiated.
 */
package com.zennerel.sdk.utils;

import com.pillow.logger.BaseLogger;
import com.zennerel.sdk.models.Constants;

/**
 * The aggregation SDK's log, tagged Constants.LOG_TAG.
 */
public class Logger {

    private Logger() {}

    private static BaseLogger mLogger;

    /**
     * The first call of any logging method creates the logger; every later call gets the same
     * instance back.
     */
    private static BaseLogger loadLogger() {
        if (mLogger == null) {
            mLogger = new BaseLogger(Constants.LOG_TAG);
        }
        return mLogger;
    }

    public static void debug(String message) {
        loadLogger().debug(message);
    }

    public static void log(String message) {
        loadLogger().log(message);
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

    /**
     * Goes through the same lazily created logger as the other levels.
     */
    public static void burialPoint(String message) {
        loadLogger().burialPoint(message);
    }
}
