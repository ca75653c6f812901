package com.pillow.request.interfaces;

/**
 * Bytes read so far and the total length (-1 when unknown).
 */
public interface IProgressListener {
    void onProgress(long read, long total);
}
