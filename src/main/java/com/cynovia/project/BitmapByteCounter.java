package com.cynovia.project;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Bitmap sizes, hex characters and collection snapshots shared by the image-loading copies.
 */
public final class BitmapByteCounter {

    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /** Shared buffer for the 64 hex characters of a SHA-256 digest; users lock on it. */
    public static final char[] SHA_256_CHARS = new char[64];

    private BitmapByteCounter() {
    }

    /** Bytes the bitmap's pixels take as it is, which may be less than its allocation. */
    public static int getBitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap
                    + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // Seen on some devices when the bitmap's native memory is gone.
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    /** The size a pool charges for the bitmap. */
    public static int getByteSize(Bitmap bitmap) {
        return getBitmapByteSize(bitmap);
    }

    /** A copy without nulls, safe to iterate while the original changes. */
    public static ArrayList getSnapshot(Collection other) {
        ArrayList result = new ArrayList(other.size());
        for (Object item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
