package com.cynovia.project;

/**
 * Settings of the payment module. env names the server environment; the server address itself is
 * read from the native library under env + "_SERVER_URL".
 */
public final class SdkConfig {

    public static String env = "PROD";

    private SdkConfig() {
    }
}
