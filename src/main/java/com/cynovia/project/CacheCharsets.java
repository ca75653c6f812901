package com.cynovia.project;

import java.nio.charset.Charset;

/**
 * The charset of the cache journal lines that LineReader reads.
 */
public final class CacheCharsets {

    public static final Charset DEFAULT = Charset.forName("US-ASCII");

    private CacheCharsets() {
    }
}
