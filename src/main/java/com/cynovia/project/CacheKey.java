/*
 * Reusable lookup key for pooled bitmaps: two keys match when their width, height and config
 * match, and offer hands the key to its owning pool's recycle.
 */
package com.cynovia.project;

import android.graphics.Bitmap;

/**
 * Bitmap pool key of the attribute strategy: width, height and config, filled in by the caller.
 */
public final class CacheKey implements Poolable {
    public final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    /**
     * Dimensions start at 0 and config at null until the caller sets them before a lookup.
     */
    public CacheKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheKey) {
            CacheKey other = (CacheKey) o;
            return width == other.width && height == other.height && config == other.config;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; for example, 100x50 with a null config gives 100*31+50 =
        // 3150.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return SdkCallbackHub.describeBitmap(width, height, config);
    }

    @Override
    public void offer() {
        pool.recycle(this);
    }
}
