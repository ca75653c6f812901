/*
 * Holds shared string constants, including the tag that Logger passes to its BaseLogger.
 */
package com.cynovia.project.models;

public class Constants {
    public static final String LOG_TAG = "ShellGame";
    public static final String VERSION = "2.3.0";
    public static final String sign_key = "YOUR_SIGN_KEY";


}
