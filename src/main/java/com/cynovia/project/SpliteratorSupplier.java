package com.cynovia.project;

import java.util.Spliterator;
import java.util.function.Supplier;

/**
 * Hands StreamUtils.toStream a new spliterator over the iterable each time it is asked, so a
 * stream sees the iterable as it is when the stream runs, not when it was built.
 */
public final class SpliteratorSupplier implements Supplier {

    public final Iterable iterable;

    public SpliteratorSupplier(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public Spliterator get() {
        return StreamUtils.toSpliterator(this.iterable.iterator());
    }
}
