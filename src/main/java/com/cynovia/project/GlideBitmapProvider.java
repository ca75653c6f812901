/*
 * Serves the gif decoder's buffers. Bitmaps always go through the required BitmapPool. Byte and
 * int arrays come from the optional ArrayPool and are simply dropped on release when no pool is
 * set.
 */
package com.cynovia.project;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Supplies the gif decoder with Bitmaps from a {@link BitmapPool} and arrays from an
 * {@link ArrayPool}; arrays are allocated directly when no array pool is set.
 */
public final class GlideBitmapProvider implements GifDecoder.BitmapProvider {

    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;

    public GlideBitmapProvider(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        // getDirty may return a reused bitmap whose pixels are not cleared, so the decoder must
        // overwrite them.
        return bitmapPool.getDirty(width, height, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmapPool.put(bitmap);
    }

    @Override
    public byte[] obtainByteArray(int size) {
        return arrayPool == null ? new byte[size] : (byte[]) arrayPool.get(size, byte[].class);
    }

    @Override
    public void release(byte[] bytes) {
        // Without a pool, release does nothing and the array is left to the garbage collector.
        if (arrayPool == null) {
            return;
        }

        arrayPool.put(bytes);
    }

    @Override
    public int[] obtainIntArray(int size) {
        return arrayPool == null ? new int[size] : (int[]) arrayPool.get(size, int[].class);
    }

    @Override
    public void release(int[] array) {
        if (arrayPool == null) {
            return;
        }

        arrayPool.put(array);
    }
}
