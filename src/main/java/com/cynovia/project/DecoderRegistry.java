/*
 * Maps each combination of data, resource and transcode classes to a Glide load path, guarded by
 * locking on the map itself. emptyPath is a single decode path over Object classes with no
 * decoders and a unit transcoder. It is stored in place of a null path, so a registration with no
 * path still leaves an entry.
 */
package com.cynovia.project;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches load paths by data, resource and transcode class; a null path is stored as the shared empty path.
 */
public final class DecoderRegistry {

    public static final LoadPath emptyPath =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder(),
                                    null)),
                    null);

    public final AtomicReference cachedValue = new AtomicReference<>();

    /**
     * ArrayMap is not thread-safe, so every access must hold this map's lock, as register does.
     */
    public final ArrayMap cache = new ArrayMap<>();

    @SuppressWarnings("unchecked")
    public final void register(
            Class dataClass,
            Class resourceClass,
            Class transcodeClass,
            LoadPath path) {
        synchronized (cache) {
            // MultiClassKey compares all three classes, so registering the same combination again
            // replaces the earlier path.
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? emptyPath : path);
        }
    }

}
