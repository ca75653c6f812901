package com.cynovia.project;

/**
 * A pooled key that goes back to the pool it came from.
 */
public interface Poolable {
    void offer();
}
