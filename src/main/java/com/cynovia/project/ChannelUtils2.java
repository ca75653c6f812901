package com.cynovia.project;

/**
 * Small shared helpers of the shell and its SDK layers.
 */
public final class ChannelUtils2 {

    private ChannelUtils2() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The message with the prefix in front.
     */
    public static String withPrefix(String result, String prefix, String message) {
        return prefix + message;
    }

    public static StringBuilder newBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
