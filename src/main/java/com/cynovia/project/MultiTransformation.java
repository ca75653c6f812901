/*
 * Glide transformation that applies a fixed, non-empty sequence of transformations in order,
 * feeding each output into the next and returning the last result. Every member adds to the same
 * digest in order to form the disk cache key. Equality and hash code follow the list, so two
 * instances with equal members in the same order compare equal.
 */
package com.cynovia.project;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation {

    public final List transformations;

    @Override
    public final Resource transform(Context applicationContext, Resource resource, int width, int height) {
        Resource updatedResource = resource;

        final Iterator iterator = this.transformations.iterator();

        while (iterator.hasNext()) {
            final Transformation transformation = (Transformation) iterator.next();
            final Resource previous = updatedResource;

            updatedResource = transformation.transform(applicationContext, updatedResource, width, height);
            // Recycle intermediate results that are neither the input nor the new output
            if (previous != null && !previous.equals(resource) && !previous.equals(updatedResource)) {
                previous.recycle();
            }
        }

        return updatedResource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator iterator = this.transformations.iterator();

        while (iterator.hasNext()) {
            Transformation transformation = (Transformation) iterator.next();
            transformation.updateDiskCacheKey(messageDigest);
        }

    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof MultiTransformation ?
                this.transformations.equals(((MultiTransformation) other).transformations) :
                false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }

    public MultiTransformation(Transformation... transformationArray) {
        // An empty argument list is rejected, so transform always runs at least one step.
        if (transformationArray.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        } else {
            // Arrays.asList gives a fixed-size list backed by the argument array.
            this.transformations = Arrays.asList(transformationArray);
        }
    }

}
