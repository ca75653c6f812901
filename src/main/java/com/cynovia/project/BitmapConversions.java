package com.cynovia.project;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.locks.Lock;

/**
 * Turns a drawable into a bitmap resource for bitmap transformations.
 */
public final class BitmapConversions {

    /** A pool that keeps the bitmap alive: a drawable's own bitmap is not ours to recycle. */
    private static final BitmapPool NO_RECYCLE_POOL = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
        }
    };

    private BitmapConversions() {
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other non-animated drawable is drawn into a pooled
     * bitmap of its intrinsic size (or the target size). Returns null for animations and for
     * drawables with no usable size.
     */
    public static BitmapResource convertDrawable(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        drawable = drawable.getCurrent();
        Bitmap result = null;
        boolean recyclable = false;
        if (drawable instanceof BitmapDrawable) {
            result = ((BitmapDrawable) drawable).getBitmap();
        } else if (!(drawable instanceof Animatable)) {
            result = drawToBitmap(bitmapPool, drawable, width, height);
            recyclable = true;
        }
        return BitmapResource.obtain(result, recyclable ? bitmapPool : NO_RECYCLE_POOL);
    }

    private static Bitmap drawToBitmap(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        if ((width == Target.SIZE_ORIGINAL && drawable.getIntrinsicWidth() <= 0)
                || (height == Target.SIZE_ORIGINAL && drawable.getIntrinsicHeight() <= 0)) {
            if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                Log.w("DrawableToBitmap", "Unable to draw " + drawable + " to Bitmap with original size");
            }
            return null;
        }
        int targetWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int targetHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        Bitmap result = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, targetWidth, targetHeight);
            drawable.draw(canvas);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        return result;
    }
}
