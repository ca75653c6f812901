/*
 * Runs one Glide load through a fixed list of decode paths, trying them in order until one yields
 * a resource. Exceptions from failed paths are gathered in a list borrowed from the pool for the
 * duration of the call. If no path succeeds, they are reported together in one GlideException
 * whose message names the data, resource and transcode classes.
 */
package com.cynovia.project;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoadPath {

    public final Pools.Pool pool;
    public final List decodePaths;
    public final String failureMessage;

    public LoadPath(
            final Class dataClass,
            final Class resourceClass,
            final Class transcodeClass,
            final List<DecodePath> decodePaths,
            final Pools.Pool pool
    ) {
        this.pool = pool;
        // A load path with no decode paths could never succeed, so it is rejected at construction.
        if (decodePaths.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.decodePaths = decodePaths;
        // Example: the InputStream, Bitmap and Drawable classes give "Failed
        // LoadPath{InputStream->Bitmap->Drawable}".
        this.failureMessage =
                "Failed LoadPath{"
                        + dataClass.getSimpleName()
                        + "->"
                        + resourceClass.getSimpleName()
                        + "->"
                        + transcodeClass.getSimpleName()
                        + "}";
    }

    public final Resource load(
            final int width,
            final int height,
            final Options options,
            final DataRewinder rewinder,
            final SdkCallbackHub callback
    ) throws GlideException {
        List exceptions = (List) Preconditions.checkNotNull(pool.acquire());
        try {
            List paths = this.decodePaths;
            int size = paths.size();
            Resource result = null;
            for (int i = 0; i < size; i++) {
                DecodePath path = (DecodePath) paths.get(i);
                try {
                    result = path.decode(width, height, options, rewinder, callback);
                } catch (GlideException e) {
                    exceptions.add(e);
                }
                // A path that throws is recorded and skipped, and the first non-null result ends
                // the loop; a path that returns null without throwing adds nothing to the list.
                if (result != null) {
                    break;
                }
            }
            if (result == null) {
                // The exceptions are copied because the pooled list is released in finally and can
                // then be reused by another load.
                throw new GlideException(failureMessage, new ArrayList(exceptions));
            }
            return result;
        } finally {
            pool.release(exceptions);
        }
    }

    @Override
    public final String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + "}";
    }
}
