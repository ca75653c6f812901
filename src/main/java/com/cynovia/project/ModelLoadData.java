/*
 * Bundles a source key, a list of alternate keys and the DataFetcher that loads the data; each
 * part goes through Preconditions.checkNotNull before it is stored.
 */
package com.cynovia.project;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

public final class ModelLoadData {
    public final List alternateKeys;
    public final DataFetcher fetcher;
    public final Key sourceKey;

    public ModelLoadData(Key key, DataFetcher dataFetcher) {
        // When no alternates are given, the shared Collections.emptyList() is used.
        this(key, Collections.emptyList(), dataFetcher);
    }

    public ModelLoadData(Key key, List list, DataFetcher dataFetcher) {
        Preconditions.checkNotNull(key);
        this.sourceKey = key;
        Preconditions.checkNotNull(list);
        this.alternateKeys = list;
        Preconditions.checkNotNull(dataFetcher);
        this.fetcher = dataFetcher;
    }
}
