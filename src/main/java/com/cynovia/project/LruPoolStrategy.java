package com.cynovia.project;

import android.graphics.Bitmap;

/**
 * How a bitmap pool stores, finds and evicts bitmaps.
 */
public interface LruPoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    String logBitmap(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
