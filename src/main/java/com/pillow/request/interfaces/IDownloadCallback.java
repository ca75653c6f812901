package com.pillow.request.interfaces;

import java.io.File;

/**
 * Caller's view of one download, every call on the main thread.
 */
public interface IDownloadCallback {
    void onProgress(long read, long total);

    void onSuccess(File file);

    void onFailed(String msg);
}
