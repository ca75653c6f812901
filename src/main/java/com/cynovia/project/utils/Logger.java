/*
 * Static facade over a single BaseLogger tagged with Constants.LOG_TAG. Each method forwards its
 * argument to the BaseLogger method of the same name. The private constructor keeps callers on the
 * static methods.
 */
package com.cynovia.project.utils;

import com.pillow.logger.BaseLogger;
import com.cynovia.project.models.Constants;

public class Logger {

    private Logger() {}

    private static BaseLogger mLogger;

    /**
     * Builds the logger on the first call from any method and returns the stored instance on every
     * later call.
     */
    private static BaseLogger loadLogger(){
        if (mLogger == null) {
            mLogger = new BaseLogger(Constants.LOG_TAG);
        }

        return mLogger;
    }

    public static void debug(String message) {
        loadLogger().debug(message);
    }

    public static void error(String message) {
        loadLogger().error(message);
    }

    public static void log(String message) {
        loadLogger().log(message);
    }

    public static void warn(String message) {
        loadLogger().warn(message);
    }

    public static void burialPoint(String message) {
        loadLogger().burialPoint(message);
    }

    public static void caughtException(Throwable throwable) {
        loadLogger().caughtException(throwable);
    }

    public static void error(Exception e) {
        loadLogger().error(e);
    }

    public static void error(String message, Exception e) {
        loadLogger().error(message, e);
    }

}
