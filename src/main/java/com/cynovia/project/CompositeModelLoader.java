/*
 * Combines model loaders that may handle the same model into one loader whose fetcher tries each
 * matching loader's fetcher in turn. buildLoadData asks every loader that handles the model, and
 * ChainFetcher runs the collected fetchers in list order, moving on when one fails or returns
 * null. Failures are kept in a pooled list and reported together once the last fetcher gives up.
 */
package com.cynovia.project;

import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Several loaders for one model and data class, kept in registration order. Their fetchers are
 * tried one after another until one delivers data.
 */
public final class CompositeModelLoader implements ModelLoader {
    public final List loaders;
    public final Pools.Pool pool;

    public CompositeModelLoader(List loaders, Pools.Pool pool) {
        this.loaders = loaders;
        this.pool = pool;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Key sourceKey = null;
        List fetchers = new ArrayList(loaders.size());
        for (Object item : loaders) {
            ModelLoader loader = (ModelLoader) item;
            if (loader.handles(model)) {
                ModelLoader.LoadData data = loader.buildLoadData(model, width, height, options);
                if (data != null) {
                    // Each hit overwrites the key, so the result uses the last match: with A and C
                    // returning keys kA and kC, the key is kC and the fetchers are A's, then C's.
                    sourceKey = data.sourceKey;
                    fetchers.add(data.fetcher);
                }
            }
        }
        // No matching loader, or none that built load data, gives null.
        return fetchers.isEmpty() || sourceKey == null
                ? null : new ModelLoader.LoadData(sourceKey, new ChainFetcher(fetchers, pool));
    }

    @Override
    public boolean handles(Object model) {
        for (Object loader : loaders) {
            if (((ModelLoader) loader).handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(loaders.toArray()) + '}';
    }

    /** Starts the next fetcher when one fails or delivers nothing; reports all failures at the end. */
    static final class ChainFetcher implements DataFetcher, DataFetcher.DataCallback {
        final List fetchers;
        final Pools.Pool pool;
        int index;
        Priority priority;
        DataFetcher.DataCallback callback;
        List exceptions;
        boolean cancelled;

        ChainFetcher(List fetchers, Pools.Pool pool) {
            this.fetchers = fetchers;
            this.pool = pool;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback callback) {
            this.priority = priority;
            this.callback = callback;
            // The pooled list is taken once per chain and kept across the restarts that
            // startNextOrFail makes through this method.
            if (exceptions == null) {
                exceptions = (List) pool.acquire();
            }
            ((DataFetcher) fetchers.get(index)).loadData(priority, this);
            // A cancel that arrived while the fetcher was starting is applied again, so the
            // just-started fetcher is stopped too.
            if (cancelled) {
                cancel();
            }
        }

        @Override
        public void cleanup() {
            // Returns the exception list to the pool and cleans up every fetcher, not just the one
            // that ran.
            if (exceptions != null) {
                pool.release(exceptions);
            }
            exceptions = null;
            for (Object fetcher : fetchers) {
                ((DataFetcher) fetcher).cleanup();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            for (Object fetcher : fetchers) {
                ((DataFetcher) fetcher).cancel();
            }
        }

        @Override
        public Class getDataClass() {
            return ((DataFetcher) fetchers.get(0)).getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            return ((DataFetcher) fetchers.get(0)).getDataSource();
        }

        @Override
        public void onDataReady(Object data) {
            // Null data counts as a miss and moves on without recording an exception.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        @Override
        public void onLoadFailed(Exception e) {
            exceptions.add(e);
            startNextOrFail();
        }

        private void startNextOrFail() {
            if (cancelled) {
                return;
            }
            // With two fetchers: index 0 fails, so index becomes 1 and loading restarts; index 1
            // fails, 1 < 1 is false, and the caller gets one GlideException holding both causes.
            if (index < fetchers.size() - 1) {
                index++;
                loadData(priority, callback);
            } else {
                // The list is copied because cleanup releases the original back to the pool.
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(exceptions)));
            }
        }
    }
}
