/*
 * Loads images with Glide for the Unicorn customer service SDK and also acts as a Glide loader
 * factory for media store content. The singleton from getInstance has no context until init stores
 * the application context. Glide requests depend on that context. loadGlideModule instantiates a
 * GlideModule by class name through reflection.
 */
package com.cynovia.project;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.faw.sdk.utils.Logger;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.lang.reflect.InvocationTargetException;

/**
 * Serves both as a Glide model-loader factory and as the UnicornImageLoader; loaderType chooses
 * which media-store loader build returns.
 */
public final class UnicornGlideImageLoader implements ModelLoaderFactory, UnicornImageLoader {
    public Context context;
    public static UnicornGlideImageLoader instance;
    public final int loaderType;

    public UnicornGlideImageLoader(Context context, int loaderType) {
        this.loaderType = loaderType;
        this.context = context;
    }

    /**
     * Leaves context null, so init must run before any method that uses it.
     */
    public UnicornGlideImageLoader() {
        this.loaderType = 1;
    }

    public static UnicornGlideImageLoader getInstance() {
        if (instance == null) {
            instance = new UnicornGlideImageLoader();
        }
        return instance;
    }

    /**
     * The named class must exist, have a no-argument constructor and implement GlideModule. A
     * missing class throws IllegalArgumentException, and the other failures throw
     * RuntimeException.
     */
    public static GlideModule loadGlideModule(String str) {
        try {
            Class<?> cls = Class.forName(str);
            try {
                Object newInstance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                if (newInstance instanceof GlideModule) {
                    return (GlideModule) newInstance;
                }
                throw new RuntimeException("Expected instanceof GlideModule, but found: " + newInstance);
            } catch (InstantiationException e) {
                throwModuleError(cls, e);
                // throwModuleError always throws, so none of the throw null lines is reached.
                throw null;
            } catch (IllegalAccessException e2) {
                throwModuleError(cls, e2);
                throw null;
            } catch (NoSuchMethodException e3) {
                throwModuleError(cls, e3);
                throw null;
            } catch (InvocationTargetException e4) {
                throwModuleError(cls, e4);
                throw null;
            }
        } catch (ClassNotFoundException e5) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e5);
        }
    }

    public static void throwModuleError(Class<?> cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    public final void init(Context context) {
        synchronized (SingletonHolder.class) {
            if (SingletonHolder.instance == null) {
                SingletonHolder.instance = new SingletonHolder();
            }
        }
        // The application context is stored, so the loader keeps no reference to a shorter-lived
        // context passed in.
        this.context = context.getApplicationContext();
    }

    public final String getCacheDirectory() {
        return StorageUtils.getPath(null, this.context);
    }

    /**
     * Blocks the calling thread until Glide delivers the bitmap; any failure, including
     * interruption, is logged and returns null.
     */
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            RequestManager requestManager = Glide.with(this.context);
            RequestBuilder builder = requestManager.asBitmap();
            RequestBuilder request = builder.load(uri);
            FutureTarget future = request.submit();
            return (Bitmap) future.get();
        } catch (Exception e) {
            Logger.error("七鱼 --> loadImageSync", e);
            return null;
        }
    }

    public void loadImage(String uri, int width, int height, ImageLoaderListener imageLoaderListener) {
        // Non-positive sizes fall back to the original image size
        if (width <= 0 || height <= 0) {
            width = Target.SIZE_ORIGINAL;
            height = Target.SIZE_ORIGINAL;
        }
        RequestManager requestManager = Glide.with(this.context);
        RequestBuilder request = requestManager.asBitmap().load(uri);
        // The result reaches the listener through ImageLoadTarget, at the requested size or at the
        // original size.
        request.into(new ImageLoadTarget(width, height, imageLoaderListener));
    }

    /**
     * Has nothing to release, so teardown is empty.
     */
    public void teardown() {}

    // loaderType selects the media-store loader
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        switch (this.loaderType) {
            case 2:
                return new MediaStoreImageThumbLoader(this.context);
            case 3:
                return new MediaStoreVideoThumbLoader(this.context);
            default:
                // Any other loaderType, including 1 from the no-arg constructor, gives the file loader.
                return new MediaStoreFileLoader(this.context);
        }
    }
}
