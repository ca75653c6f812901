/*
 * Turns a decoded Bitmap resource into a byte-array resource by compressing it as JPEG at quality
 * 100.
 */
package com.cynovia.project;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

public final class BitmapToBytesTranscoder implements ResourceTranscoder {
    public final int quality = 100;
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public final Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress(this.format, this.quality, byteArrayOutputStream);
        // The input resource is released once its bitmap is compressed, because toByteArray
        // returns a separate copy of the stream's bytes.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
