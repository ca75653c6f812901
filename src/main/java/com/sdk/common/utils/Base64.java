package com.sdk.common.utils;

/**
 * Base64 解码 (标准字母表 , 忽略换行)
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] decode(String content) {
        return android.util.Base64.decode(content, android.util.Base64.DEFAULT);
    }
}
