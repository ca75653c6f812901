/*
 * Lets a bitmap Transformation be applied to a GIF resource: the wrapped transformation runs on
 * the GIF's first frame, and the GifDrawable is then told to use that transformation for its
 * frames, with the transformed first frame supplied. The input resource itself is returned,
 * changed in place. Identity, hash and disk cache key all come from the wrapped transformation, so
 * wrappers of equal transformations are treated as the same.
 */
package com.cynovia.project;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public final class BitmapTransformWrapper implements Transformation {

    public final Transformation wrapped;

    public BitmapTransformWrapper(Transformation wrapped) {
        Preconditions.checkNotNull(wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof BitmapTransformWrapper) {
            BitmapTransformWrapper that = (BitmapTransformWrapper) other;
            return this.wrapped.equals(that.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = gifDrawable.getFirstFrame();
        BitmapResource gifBitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Resource transformed = this.wrapped.transform(context, gifBitmapResource, width, height);
        // Releases the temporary first-frame resource to the pool only when the transformation
        // produced a new one; if it returned the same resource, that bitmap is the result and must
        // stay in use.
        if (!gifBitmapResource.equals(transformed)) {
            gifBitmapResource.recycle();
        }
        Bitmap transformedBitmap = (Bitmap) transformed.get();
        gifDrawable.setFrameTransformation(this.wrapped, transformedBitmap);
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }
}
