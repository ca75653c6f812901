/*
 * Glide target that requests a Bitmap at the given width and height and hands it to the
 * ImageLoaderListener once ready. Start and failure fall through to CustomTarget, so the listener
 * hears only about success.
 */
package com.cynovia.project;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;

public final class ImageLoadTarget extends CustomTarget<Bitmap> {

    public final ImageLoaderListener listener;
    public ImageLoadTarget(int width, int height, ImageLoaderListener listener) {
        super(width, height);
        this.listener = listener;
    }

    /**
     * Nothing to release, because this target keeps no reference to the delivered bitmap.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

        // A null listener is allowed; the bitmap is then dropped.
        if (null != listener) {
            listener.onLoadComplete(bitmap);
        }
    }
}
