package com.pillow.request.request;

import com.cynovia.project.CallbackDispatcher;
import com.cynovia.project.DownloadStopAction;
import com.pillow.request.interceptors.ApkRedirectInterceptor;
import com.pillow.request.interfaces.IDownloadCallback;

import java.io.File;
import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads a file (an update package) to a given place, one download at a time. Progress, the
 * saved file or the failure reach the IDownloadCallback on the main thread. stopDownload() cancels
 * the current download, which then ends in onFailed; disposing the returned Disposable does the same.
 */
public class DownloadRequest extends BaseRequest {
    private static volatile DownloadRequest instance;
    private static Call current;

    public static DownloadRequest getInstance() {
        if (instance == null) {
            synchronized (DownloadRequest.class) {
                if (instance == null) {
                    instance = new DownloadRequest();
                }
            }
        }
        return instance;
    }

    public Disposable download(String url, File file, IDownloadCallback callback) {
        stopDownload();
        OkHttpClient downloadClient = client().newBuilder()
                .followRedirects(false)
                .addInterceptor(new ApkRedirectInterceptor(new CallbackDispatcher(10, callback)))
                .build();
        Call call = downloadClient.newCall(new Request.Builder().url(resolve(url)).build());
        synchronized (DownloadRequest.class) {
            current = call;
        }
        return Observable.fromCallable(() -> save(call, file))
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .doOnDispose(new DownloadStopAction())
                .subscribe(callback::onSuccess, error -> callback.onFailed(
                        error.getMessage() != null ? error.getMessage() : error.toString()));
    }

    public static void stopDownload() {
        synchronized (DownloadRequest.class) {
            if (current != null) {
                current.cancel();
                current = null;
            }
        }
    }

    private static File save(Call call, File file) throws IOException {
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " : " + call.request().url());
            }
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(response.body().source());
            }
        }
        return file;
    }
}
