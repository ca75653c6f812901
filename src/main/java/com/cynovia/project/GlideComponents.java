/*
 * Holds the parts used to assemble Glide: engine, bitmap and array pools, memory and disk caches,
 * source, disk and animation executors, memory budget, connectivity monitor and request manager
 * factories, and listeners. These mutable fields stay null until they are assigned. The tag cache,
 * plugin registry and callback are created with each holder.
 */
package com.cynovia.project;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.List;

public final class GlideComponents {
    public Engine engine;
    public BitmapPool bitmapPool;
    public LruArrayPool arrayPool;
    public MemoryCache memoryCache;
    public GlideExecutor sourceExecutor;
    public GlideExecutor diskExecutor;
    public DiskCache.Factory diskCache;
    public com.bumptech.glide.load.engine.cache.MemorySizeCalculator memoryBudget;
    public ConnectivityMonitorFactory monitorFactory;
    public RequestManagerRetriever.RequestManagerFactory requestManagerFactory;
    public GlideExecutor animationExecutor;
    public List listeners;
    public final ArrayMap tagCache = new ArrayMap();
    public final PluginRegistry pool = new PluginRegistry(1);
    public final int maxSize = 4;
    /**
     * Built with the value 4 and this holder, so the callback keeps a reference back to these
     * components.
     */
    public final DispatchCallback memorySizeCalculator = new DispatchCallback(4, this);
}
