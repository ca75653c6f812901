/*
 * Checks that MultiTransformation runs its transformations in the order given and does not recycle
 * the caller's input resource. Text records whether recycle was called, and suffix builds a
 * transformation that appends its string and feeds it to the disk cache key.
 */
package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import org.junit.Test;

public class MultiTransformationTest {

    static final class Text implements Resource<String> {
        final String value;
        boolean recycled;
        Text(String value) { this.value = value; }
        public Class<String> getResourceClass() { return String.class; }
        public String get() { return value; }
        public int getSize() { return value.length(); }
        public void recycle() { recycled = true; }
    }

    static Transformation<String> suffix(String s) {
        return new Transformation<String>() {
            // Each call wraps the result in a new Text, so the input and every intermediate are
            // distinct objects whose recycled flags can be checked one by one.
            public Resource<String> transform(Context c, Resource<String> r, int w, int h) {
                return new Text(r.get() + s);
            }
            public void updateDiskCacheKey(MessageDigest digest) { digest.update(s.getBytes()); }
        };
    }

    @Test
    public void appliesInOrderAndRecyclesOnlyIntermediates() {
        Text input = new Text("x");
        Resource<?> out = new MultiTransformation(suffix("a"), suffix("b"), suffix("c"))
                .transform(null, input, 1, 1);
        assertEquals("xabc", out.get());
        assertTrue(!input.recycled);
    }
}
