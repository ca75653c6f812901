/*
 * Glide data fetcher that decodes a data URL string into an object through the supplied decoder
 * and reports the result, or an IllegalArgumentException, to the callback. The decoded object is
 * kept so that cleanup can hand the same object back to the decoder to close.
 */
package com.cynovia.project;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.DataUrlLoader;

import java.io.IOException;

public final class DataUrlFetcher implements DataFetcher {
    public final String dataUrl;
    public final DataUrlLoader.DataDecoder dataDecoder;
    /**
     * Set by loadData only after a successful decode, so it stays null if decoding threw, and
     * cleanup then passes null to close.
     */
    public Object data;

    public DataUrlFetcher(String dataUrl, DataUrlLoader.DataDecoder dataDecoder) {
        this.dataUrl = dataUrl;
        this.dataDecoder = dataDecoder;
    }

    /**
     * Decoding runs synchronously on the calling thread. Only IllegalArgumentException is routed
     * to onLoadFailed; anything else the decoder throws propagates to the caller.
     */
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            Object data = this.dataDecoder.decode(this.dataUrl);
            this.data = data;
            callback.onDataReady(data);
        } catch (IllegalArgumentException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cleanup() {
        try {
            this.dataDecoder.close(this.data);
        } catch (IOException e) {
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cancel() {
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final Class getDataClass() {
        return this.dataDecoder.getDataClass();
    }

    /**
     * Reported as LOCAL because the content is decoded from the URL string itself, with no fetch.
     */
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
