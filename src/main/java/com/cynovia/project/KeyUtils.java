package com.cynovia.project;

import java.security.SecureRandom;

/**
 * Makes the per-request key (a random nonce) of the pay server requests.
 */
public final class KeyUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private KeyUtils() {
    }

    /** 16 random bytes as 32 lowercase hex characters. */
    public static String newKey() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        char[] chars = new char[32];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            chars[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(chars);
    }
}
