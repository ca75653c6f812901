package com.cynovia.project;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * A loader that handles no model; returned while the only matching entry is still being built.
 */
public final class EmptyModelLoader implements ModelLoader {
    public final int kind;

    public EmptyModelLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
