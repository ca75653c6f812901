package com.pillow.request.interfaces;

/**
 * Caller's view of one download, on the main thread.
 */
public interface IDownloadCallback {
    void onProgress(long read, long total);
}
