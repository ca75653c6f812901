package com.pillow.request.interceptors;

import com.pillow.request.interfaces.IDownloadProgressCallback;
import com.pillow.request.request.BaseRequest;

/**
 * Progress of a download, handed to the download's IDownloadProgressCallback on the main thread.
 */
public class ApkRedirectInterceptor {
    private final IDownloadProgressCallback callback;

    public ApkRedirectInterceptor(IDownloadProgressCallback callback) {
        this.callback = callback;
    }

    /** Hands the bytes read so far and the total length to the download's callback on the main thread. */
    public static void notifyProgress(ApkRedirectInterceptor interceptor, long read, long total) {
        BaseRequest.mainHandler().post(() -> interceptor.callback.onProgress(read, total));
    }
}
