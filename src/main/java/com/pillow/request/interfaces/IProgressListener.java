package com.pillow.request.interfaces;

/**
 * Bytes read so far and the body's total length (-1 when unknown), reported by the body as it is
 * read.
 */
public interface IProgressListener {
    void onProgress(long read, long total);
}
