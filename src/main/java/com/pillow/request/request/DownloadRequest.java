package com.pillow.request.request;

import okhttp3.Call;

/**
 * The current download (an update package); stopDownload() cancels it.
 */
public class DownloadRequest {
    private static Call current;

    public static void stopDownload() {
        synchronized (DownloadRequest.class) {
            if (current != null) {
                current.cancel();
                current = null;
            }
        }
    }
}
