package com.cynovia.project;

import java.util.Arrays;

/**
 * Builds one log line for the payment module. {@link #begin} starts a line and keeps it as this
 * thread's pending line; the next {@link DebugTrace#trace()} or {@link ExceptionLogger} call
 * writes it out.
 */
public final class LogBuilder {

    private static final ThreadLocal<LogBuilder> PENDING = new ThreadLocal<LogBuilder>();

    private final StringBuilder text = new StringBuilder();

    private LogBuilder() {
    }

    public static LogBuilder begin(Object first) {
        LogBuilder builder = new LogBuilder();
        builder.append(first);
        PENDING.set(builder);
        return builder;
    }

    public LogBuilder append(Object value) {
        // varargs parameters arrive as arrays; print their elements rather than the array identity
        if (value instanceof Object[]) {
            text.append(Arrays.toString((Object[]) value));
        } else {
            text.append(value);
        }
        return this;
    }

    /**
     * Returns this thread's pending line and clears it, or null when none was begun since.
     */
    public static String take() {
        LogBuilder builder = PENDING.get();
        PENDING.remove();
        return builder == null ? null : builder.toString();
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
