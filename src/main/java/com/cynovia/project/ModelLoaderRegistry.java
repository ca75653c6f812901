/*
 * Keeps an ordered list of loader factories, each keyed by a model class and a data class. It
 * builds ModelLoaders on demand for a requested pair or model class. activeEntries marks the
 * entries whose factories are running at that moment. A factory that calls back into this registry
 * on the same thread therefore skips its own entry instead of recursing. Every public method is
 * synchronized on the registry.
 */
package com.cynovia.project;

import androidx.core.util.Pools;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ModelLoaderRegistry extends MultiModelLoaderFactory {
    public static final EmptyModelLoader nullLoader = new EmptyModelLoader(1);
    public static final MultiLoaderFactory unhandledFactory = new MultiLoaderFactory();
    public final ArrayList entries;
    public final HashSet activeEntries;
    public final Pools.Pool pool;
    public final MultiLoaderFactory multiClassFactory;

    public ModelLoaderRegistry(Pools.Pool pool) {
        super(pool);
        this.entries = new ArrayList();
        this.activeEntries = new HashSet();
        this.pool = pool;
        this.multiClassFactory = unhandledFactory;
    }

    /**
     * Entries are kept in registration order, which is the order loaders appear in the result of
     * build and buildAll.
     */
    public final synchronized void append(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        this.entries.add(new LoaderEntry(modelClass, dataClass, factory));
    }

    /**
     * An entry matches when the requested classes are the same as or subclasses of its classes;
     * for example, an entry for Object and InputStream matches a request for String and
     * InputStream.
     */
    public final synchronized ModelLoader build(Class modelClass, Class dataClass) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            // Set when an entry is skipped because it is already being built
            boolean skipped = false;
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                // An entry that is already active is being built further up this call stack, so it
                // is not entered again.
                if (this.activeEntries.contains(entry)) {
                    skipped = true;
                } else {
                    if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                        // The entry is marked before its factory runs, because factory.build
                        // receives this registry and may call build again.
                        this.activeEntries.add(entry);
                        ModelLoader build = entry.factory.build(this);
                        Checks.checkNotNull(build);
                        arrayList.add(build);
                        this.activeEntries.remove(entry);
                    }
                }
            }
            // Two or more matching loaders are combined into a CompositeModelLoader that shares
            // this registry's pool, and a single match is returned directly.
            if (arrayList.size() > 1) {
                return new CompositeModelLoader(arrayList, this.pool);
            } else if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            } else if (skipped) {
                return nullLoader;
            } else {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable throwable) {
            // Any failure clears all active marks so that later calls do not skip entries left
            // marked by the aborted build.
            this.activeEntries.clear();
            throw throwable;
        }
    }

    /**
     * Builds one loader for every entry whose model class matches, whatever its data class; it
     * returns an empty list instead of throwing when nothing matches.
     */
    public final synchronized ArrayList buildAll(Class modelClass) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                LoaderEntry entry = (LoaderEntry) it.next();
                if (!this.activeEntries.contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
                    this.activeEntries.add(entry);
                    ModelLoader build = entry.factory.build(this);
                    Checks.checkNotNull(build);
                    arrayList.add(build);
                    this.activeEntries.remove(entry);
                }
            }
            return arrayList;
        } catch (Throwable throwable) {
            this.activeEntries.clear();
            throw throwable;
        }
    }

    /**
     * Lists each data class once, in registration order, for entries whose model class accepts the
     * given class; no factories run.
     */
    public final synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            LoaderEntry entry = (LoaderEntry) it.next();
            if (!arrayList.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                arrayList.add(entry.dataClass);
            }
        }
        return arrayList;
    }
}
