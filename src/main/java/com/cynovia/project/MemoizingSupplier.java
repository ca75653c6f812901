/*
 * Wraps a supplier so its value is computed once and then shared; double-checked locking on the
 * volatile field lets later reads skip the lock.
 */
package com.cynovia.project;

import com.bumptech.glide.util.GlideSuppliers;

public final class MemoizingSupplier implements GlideSuppliers.GlideSupplier {

    public final GlideSuppliers.GlideSupplier delegate;
    public volatile Object value;

    public MemoizingSupplier(final SdkCallbackHub supplier) {
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        // A null from the delegate leaves value null, so the next call asks the delegate again.
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    Object obj = this.delegate.get();
                    Preconditions.checkNotNull(obj);
                    this.value = obj;
                }
            }
        }
        return this.value;
    }
}
