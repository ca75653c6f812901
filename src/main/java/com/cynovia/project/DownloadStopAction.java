/*
 * RxJava Action whose run stops the current download through the static
 * DownloadRequest.stopDownload call.
 */
package com.cynovia.project;

import com.pillow.request.request.DownloadRequest;

import io.reactivex.rxjava3.functions.Action;

public final class DownloadStopAction implements Action {
    @Override
    public void run() {
       DownloadRequest.stopDownload();
    }
}
