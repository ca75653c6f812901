/*
 * Pairs a ResourceCallback with the Executor that should run it; equality and hashing use only the
 * callback.
 */
package com.cynovia.project;

import com.bumptech.glide.request.ResourceCallback;

import java.util.concurrent.Executor;

public final class CallbackExecutorPair {
    public final ResourceCallback callback;
    public final Executor executor;

    public CallbackExecutorPair(ResourceCallback cb, Executor ex) {
        this.callback = cb;
        this.executor = ex;
    }

    /**
     * The executor is ignored, so two pairs with the same callback but different executors are
     * equal, which lets a lookup by callback find either one.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof CallbackExecutorPair) {
            return this.callback.equals(((CallbackExecutorPair) obj).callback);
        }
        return false;
    }

    public final int hashCode() {
        return this.callback.hashCode();
    }
}
