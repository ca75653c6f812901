/*
 * Applies a bitmap Transformation to a Drawable resource. It converts the drawable to a pooled
 * bitmap at the requested size, runs the wrapped transformation on it and wraps the result back
 * into a lazily created BitmapDrawable resource. Equality, hash and cache key come only from the
 * wrapped transformation, so two instances that differ only in throwOnFailure compare equal.
 */
package com.cynovia.project;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements Transformation {
    public final Transformation wrapped;
    public final boolean throwOnFailure;

    public DrawableBitmapTransformation(Transformation wrapped, boolean throwOnFailure) {
        this.wrapped = wrapped;
        this.throwOnFailure = throwOnFailure;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DrawableBitmapTransformation) {
            DrawableBitmapTransformation that = (DrawableBitmapTransformation) other;
            return this.wrapped.equals(that.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    @Override
    public Resource transform(Context context, Resource resource, int width, int height) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Drawable drawable = (Drawable) resource.get();
        BitmapResource drawableAsBitmap = BitmapConversions.convertDrawable(bitmapPool, drawable, width, height);
        // A drawable that cannot be converted either raises IllegalArgumentException, when
        // throwOnFailure is set, or passes through untransformed.
        if (drawableAsBitmap == null) {
            if (throwOnFailure) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
        Resource result = wrapped.transform(context, drawableAsBitmap, width, height);
        // Getting the same resource back means nothing changed: the converted bitmap is released
        // and the original drawable resource returned instead of a new wrapper.
        if (result.equals(drawableAsBitmap)) {
            result.recycle();
            return resource;
        }
        Resources resources = context.getResources();
        return LazyBitmapDrawableResource.obtain(resources, result);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }
}
