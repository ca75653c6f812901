/*
 * Supplies a new empty ArrayList whenever a Glide FactoryPools pool has no instance to reuse.
 */
package com.cynovia.project;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;

public final class ArrayListFactory implements FactoryPools.Factory {
    @Override
    public final Object create() {
        return new ArrayList();
    }
}
