package com.cynovia.project;

import com.bumptech.glide.load.model.ModelLoaderFactory;

/**
 * A registered model class, data class and the factory that builds loaders between them.
 */
public final class LoaderEntry {
    public final Class modelClass;
    public final Class dataClass;
    public final ModelLoaderFactory factory;

    public LoaderEntry(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
