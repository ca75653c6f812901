/*
 * Static helpers: a null check passed on to Preconditions, and a test that is true for null or
 * zero-length text.
 */
package com.cynovia.project;

/**
 * Null and empty checks.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }
}
