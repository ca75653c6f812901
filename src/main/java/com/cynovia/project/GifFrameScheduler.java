/*
 * Plays an animated GIF frame by frame through Glide. scheduleNextFrame advances the GifDecoder
 * and loads the next frame into a GifFrameResult target bound to a main-looper handler.
 * setCurrentFrame takes a loaded result, makes it displayedFrame, notifies each GifDrawable in
 * frameCallbacks and then asks for the next frame. The flags started, running and isCleared gate
 * this loop: only one load is in flight at a time, and a result that arrives while stopped is
 * parked in pendingFrame. Frames that are replaced, or that arrive after clearing, go back to the
 * handler as message code 2.
 */
package com.cynovia.project;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;

public final class GifFrameScheduler {
    public final BitmapPool bitmapPool;
    public final ArrayList frameCallbacks;
    public final GifDecoder gifDecoder;
    public final Handler handler;
    public final RequestManager requestManager;
    public int bitmapSize;
    public Bitmap pendingBitmap;
    public GifFrameResult pendingFrame;
    public GifFrameResult displayedFrame;
    public int frameHeight;
    public int frameWidth;
    public boolean isCleared;
    public boolean running;
    public boolean started;
    public Transformation transformation;
    public GifFrameResult nextFrame;
    public RequestBuilder requestBuilder;

    public GifFrameScheduler(Glide glide, GifDecoder decoder, int width, int height, Transformation transformation, Bitmap bitmap) {
        BitmapPool bitmapPool = glide.getBitmapPool();
        ContextWrapper glideContext = new ContextWrapper(glide.getContext());
        RequestManager requestManager = Glide.with(glideContext.getBaseContext());
        RequestBuilder baseRequest = Glide.with(glideContext.getBaseContext()).asBitmap();
        // Frames skip both the disk and memory caches and draw from the animation pool, and
        // override fixes every decode to the given width and height.
        RequestBuilder builder = baseRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).useAnimationPool(true).skipMemoryCache(true)
                .override(width, height));
        this.frameCallbacks = new ArrayList();
        this.requestManager = requestManager;
        Looper mainLooper = Looper.getMainLooper();
        // The callback receives this scheduler, so messages sent through this handler are
        // processed on the main thread.
        this.handler =
                new Handler(mainLooper, new GifFrameHandlerCallback(this));
        this.bitmapPool = bitmapPool;
        this.requestBuilder = builder;
        this.gifDecoder = decoder;
        // Must run after requestBuilder is assigned, because it appends the transformation to that
        // builder.
        setTransformationAndFrame(transformation, bitmap);
    }

    public final void scheduleNextFrame() {
        if (started && !running) {
            // A frame parked while playback was stopped is shown first, instead of decoding a new
            // one.
            GifFrameResult gifFrameResult = pendingFrame;
            if (gifFrameResult != null) {
                pendingFrame = null;
                setCurrentFrame(gifFrameResult);
                return;
            }
            running = true;
            GifDecoder decoder = this.gifDecoder;
            // The target time is read before advance(), so it uses the decoder's delay from before
            // the move; for example, uptime 10000 ms with a delay of 100 ms gives 10100 ms.
            long uptimeMillis = SystemClock.uptimeMillis() + decoder.getNextDelay();
            decoder.advance();
            nextFrame = new GifFrameResult(this.handler, decoder.getCurrentFrameIndex(), uptimeMillis);
            RequestBuilder builder = requestBuilder;
            // A random signature gives every frame request a distinct cache key, so Glide never
            // reuses an earlier frame's result for the same decoder.
            ObjectKey signatureKey = new ObjectKey(Math.random());
            builder = builder
                    .apply(new RequestOptions().signature(signatureKey))
                    .load(decoder);

            builder.into(nextFrame);
        }
    }

    public final void setCurrentFrame(GifFrameResult gifFrameResult) {
        GifFrameResult previousFrame;
        running = false;
        // After clearing, the result is handed back to the handler and the loop stops without
        // scheduling again.
        if (isCleared) {
            handler.obtainMessage(2, gifFrameResult).sendToTarget();
            return;
        }
        if (!started) {
            pendingFrame = gifFrameResult;
            return;
        }
        // A null resource leaves the display unchanged, but the next frame is still scheduled
        // below.
        if (gifFrameResult.resource != null) {
            Bitmap bitmap = pendingBitmap;
            // The initial bitmap goes back to the pool once the first decoded frame replaces it.
            if (bitmap != null) {
                bitmapPool.put(bitmap);
                pendingBitmap = null;
            }
            previousFrame = displayedFrame;
            displayedFrame = gifFrameResult;
            ArrayList arrayList = this.frameCallbacks;
            // Walks the list from the end and casts each entry to GifDrawable, so only GifDrawable
            // objects may be registered.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ((GifDrawable) arrayList.get(size)).onFrameReady();
            }
            if (previousFrame != null) {
                handler.obtainMessage(2, previousFrame).sendToTarget();
            }
        }
        scheduleNextFrame();
    }

    /**
     * Stores the transformation and the seed frame after Preconditions.checkNotNull, adds the
     * transformation to every later frame request, and records the frame's byte size and
     * dimensions.
     */
    public final void setTransformationAndFrame(Transformation transformation, Bitmap bitmap) {
        Preconditions.checkNotNull(transformation);
        this.transformation = transformation;
        Preconditions.checkNotNull(bitmap);
        this.pendingBitmap = bitmap;
        requestBuilder = requestBuilder.apply(new RequestOptions().transform(transformation));
        this.bitmapSize = BitmapByteCounter.getBitmapByteSize(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }
}
