/*
 * Holds released LockEntry objects in a queue guarded by its own monitor; recycle drops an entry
 * once ten are pooled.
 */
package com.cynovia.project;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps up to ten released write locks for reuse.
 */
public final class LockPool {
    public static final int MAX_POOL_SIZE = 10;
    public final Queue pool = new ArrayDeque();
    public final int kind;

    public LockPool(int kind) {
        this.kind = kind;
    }

    public final void recycle(LockEntry entry) {
        synchronized (pool) {
            if (pool.size() < MAX_POOL_SIZE) {
                pool.offer(entry);
            }
        }
    }
}
