package com.cynovia.project;

/**
 * Pooled key of a KeyPool of type 1; offering it returns it to the pool that made it.
 */
public final class Type1Key implements Poolable {
    public final KeyPool pool;

    public Type1Key(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        pool.recycle(this);
    }
}
