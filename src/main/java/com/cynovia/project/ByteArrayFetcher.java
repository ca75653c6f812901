package com.cynovia.project;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ByteArrayLoader;

public final class ByteArrayFetcher implements DataFetcher {
    public final byte[] data;
    public final ByteArrayLoader.Converter converter;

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

    public final DataSource2 getDataSourceType() {
        return DataSource2.LOCAL;
    }

    public ByteArrayFetcher(byte[] data, ByteArrayLoader.Converter converter) {
        this.data = data;
        this.converter = converter;
    }

    public final void loadData(Priority2 priority, DataFetcher.DataCallback callback) {
        callback.onDataReady(this.converter.convert(this.data));
    }
}
