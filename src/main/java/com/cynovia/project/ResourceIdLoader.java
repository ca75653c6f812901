/*
 * Turns an Android resource id into an android.resource URI and delegates loading to a URI loader.
 */
package com.cynovia.project;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public final class ResourceIdLoader implements ModelLoader {
    public final ModelLoader uriLoader;
    public final Resources resources;

    public ResourceIdLoader(Resources resources, ModelLoader modelLoader) {
        this.resources = resources;
        this.uriLoader = modelLoader;
    }

    /**
     * Accepts every model; the cast means a non-Integer model throws ClassCastException.
     */
    public final boolean handles(Object model) {
        Integer num = (Integer) model;
        return true;
    }

    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Integer num = (Integer) model;
        Uri uri = null;
        Resources resources = this.resources;
        try {
            uri = Uri.parse("android.resource://" + resources.getResourcePackageName(num) + '/' + resources.getResourceTypeName(num) + '/' + resources.getResourceEntryName(num));
        } catch (Resources.NotFoundException e) {
            // The warning appears only when that tag is loggable at WARN.
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + num, e);
            }
        }
        if (uri != null) {
            return this.uriLoader.buildLoadData(uri, width, height, options);
        }
        // An id that cannot be resolved yields null instead of load data, so this loader produces
        // nothing for it.
        return null;
    }
}
