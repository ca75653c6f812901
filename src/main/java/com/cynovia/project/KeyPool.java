package com.cynovia.project;

public final class KeyPool extends PooledLoaderFactory {
    public final int type;

    public KeyPool(int type) {
        super();
        this.type = type;
    }

    @Override
    public final Poolable newItem() {
        // Type 0 builds CacheKey and 1 builds Type1Key. Every other value builds Type2Key,
        // each given this factory.
        switch (this.type) {
            case 0:
                return new CacheKey(this);
            case 1:
                return new Type1Key(this);
            default:
                return new Type2Key(this);
        }
    }
}
