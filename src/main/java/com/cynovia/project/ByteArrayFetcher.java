/*
 * Adapts in-memory bytes to Glide's fetcher contract: loadData passes the stored array through the
 * converter and hands the result straight to the callback. getDataClass reports whatever type that
 * converter produces.
 */
package com.cynovia.project;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ByteArrayLoader;

public final class ByteArrayFetcher implements DataFetcher {
    public final byte[] data;
    public final ByteArrayLoader.Converter converter;

    /**
     * Empty because conversion finishes synchronously inside loadData and holds no stream or
     * connection to stop or release.
     */
    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cancel() {
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cleanup() {
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final Class getDataClass() {
        return this.converter.getDataClass();
    }

    /**
     * LOCAL tells Glide the bytes were already on the device rather than fetched remotely.
     */
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public ByteArrayFetcher(byte[] data, ByteArrayLoader.Converter converter) {
        this.data = data;
        this.converter = converter;
    }

    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        // The priority is ignored; the callback fires on the calling thread before loadData
        // returns.
        callback.onDataReady(this.converter.convert(this.data));
    }
}
