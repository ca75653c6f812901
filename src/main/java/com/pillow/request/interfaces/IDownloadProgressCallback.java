package com.pillow.request.interfaces;

/**
 * Progress of a download as the interceptor hands it on, on the main thread.
 */
public interface IDownloadProgressCallback {
    void onProgress(long read, long total);
}
