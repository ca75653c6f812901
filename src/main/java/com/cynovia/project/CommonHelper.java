package com.cynovia.project;

/**
 * Checks used by the query builder copy.
 */
public final class CommonHelper {

    private CommonHelper() {
    }

    /** A join entry must not be null. */
    public static Object requireJoin(Object join) {
        if (join == null) {
            throw new NullPointerException("join");
        }
        return join;
    }
}
