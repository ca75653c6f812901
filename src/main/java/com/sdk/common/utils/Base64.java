/*
 * Decodes a Base64 string with the platform decoder and its DEFAULT flags.
 */
package com.sdk.common.utils;

public final class Base64 {

    public static byte[] decode(String content) {
        return android.util.Base64.decode(content, android.util.Base64.DEFAULT);
    }
}
