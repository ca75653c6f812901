package com.cynovia.project;

public final class ResourceDecoderFactory extends PooledLoaderFactory {
    public final int type;

    public ResourceDecoderFactory(int type) {
        super();
        this.type = type;
    }

    @Override
    public final Poolable newItem() {
        // Type 0 builds CacheKey and 1 builds DecoderImpl1. Every other value builds DecoderImpl2,
        // each given this factory.
        switch (this.type) {
            case 0:
                return new CacheKey(this);
            case 1:
                return new DecoderImpl1(this);
            default:
                return new DecoderImpl2(this);
        }
    }
}
