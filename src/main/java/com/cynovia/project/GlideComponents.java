package com.cynovia.project;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.List;

/**
 * Holds Glide setup parts. Every non-final field starts null until assigned. tagCache, pool and
 * the DispatchCallback are created with each holder.
 */
public final class GlideComponents {
    public LoadEngine engine;
    public BitmapPool bitmapPool;
    public ArrayPoolImpl arrayPool;
    public com.bumptech.glide.load.engine.cache.e memoryCache;
    public TaskExecutor sourceExecutor;
    public TaskExecutor diskExecutor;
    public com.bumptech.glide.load.engine.cache.d diskCache;
    public MemoryBudget memoryBudget;
    public com.bumptech.glide.manager.b monitorFactory;
    public RequestManagerRetriever.RequestManagerFactory requestManagerFactory;
    public TaskExecutor animationExecutor;
    public List listeners;
    public final ArrayMap tagCache = new ArrayMap();
    public final PluginRegistry pool = new PluginRegistry(1);
    public final int maxSize = 4;
    public final DispatchCallback memorySizeCalculator = new DispatchCallback(4, this);
}
