package com.cynovia.project;

/**
 * Pooled key of factory type 1; offering it returns it to the factory that made it.
 */
public final class DecoderImpl1 implements Poolable {
    public final ResourceDecoderFactory pool;

    public DecoderImpl1(ResourceDecoderFactory pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        pool.recycle(this);
    }
}
