/*
 * Glide ResourceDecoder that turns encoded image data into a Bitmap resource with the platform
 * ImageDecoder (API 28 and later). kind fixes the input type: 0 for a ByteBuffer, anything else
 * for an InputStream.
 */
package com.cynovia.project;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageSourceDecoder implements ResourceDecoder {

    public final BitmapImageDecoderResourceDecoder decoder;
    public final int kind;

    public ImageSourceDecoder(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.decoder = new BitmapImageDecoderResourceDecoder();
        } else {
            this.decoder = new BitmapImageDecoderResourceDecoder();
        }
    }

    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        switch (kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) source;
                ImageDecoder.Source imageSource = ImageDecoder.createSource(buffer);
                return decoder.decode(imageSource, width, height, options);
            default:
                InputStream inputStream = (InputStream) source;
                // The whole stream is read into a ByteBuffer first, so the full encoded image is
                // held in memory; a read failure surfaces as IOException from decode.
                ImageDecoder.Source inputSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream));
                return decoder.decode(inputSource, width, height, options);
        }
    }

    /**
     * Accepts every source without inspecting the data or options, so an unsupported image fails
     * only once decode is attempted.
     */
    public final boolean handles(Object source, Options options) {
        switch (kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) source;
                return true;
            default:
                InputStream inputStream = (InputStream) source;
                return true;
        }
    }
}
