package com.cynovia.project;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cynovia.project";
    public static final String VERSION_NAME = "2.3.0";
    public static final String VERSION = "2.3.0";
    public static final int VERSION_CODE = 5;
    public static final String BUILD_TYPE = "release";
}
