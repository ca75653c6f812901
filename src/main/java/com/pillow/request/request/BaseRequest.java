package com.pillow.request.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pillow.request.interfaces.IRequestCallback;
import com.pillow.request.models.RequestCode;
import com.pillow.request.response.BaseResponse;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Common part of the request kinds: the shared OkHttp client, the base address set by init, the
 * blocking exchange that runs on an RxJava io thread, and the delivery of a parsed envelope or an
 * error to the IRequestCallback. Results are observed on the main thread, through a Handler on the
 * main Looper.
 */
public abstract class BaseRequest {
    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static OkHttpClient client;
    private static Handler mainHandler;
    private static Scheduler mainScheduler;

    protected Context context;
    protected String baseUrl;

    public void init(Context context, String baseUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.baseUrl = baseUrl;
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    static synchronized Scheduler mainThread() {
        if (mainScheduler == null) {
            mainScheduler = Schedulers.from(mainHandler()::post);
        }
        return mainScheduler;
    }

    /** The base address with path resolved against it; an absolute path stays as it is. */
    HttpUrl resolve(String path) {
        HttpUrl url = baseUrl == null ? HttpUrl.parse(path) : HttpUrl.get(baseUrl).resolve(path);
        if (url == null) {
            throw new IllegalArgumentException("Not a request address : " + path);
        }
        return url;
    }

    /** Runs the exchange on the calling thread and returns the body; a non-2xx status is an IOException. */
    static String execute(Request request) throws IOException {
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " : " + request.url());
            }
            return text;
        }
    }

    /** The exchange runs on an io thread; its result or error is handed on on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void send(Callable<?> exchange, Predicate onError, Consumer onResult) {
        Observable.fromCallable(exchange)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .onErrorComplete(onError)
                .subscribe(onResult);
    }

    static void deliver(IRequestCallback callback, BaseResponse response) {
        if (response.isSuccess()) {
            callback.onSuccess(RequestCode.SUCCESS, response.getMsg(), response.getData());
        } else {
            callback.onFailed(RequestCode.FAILED, response.getMsg());
        }
    }

    /** Reports the error as a failure and tells RxJava it was handled. */
    static boolean fail(IRequestCallback callback, Throwable throwable) {
        RequestCode code = throwable instanceof IOException ? RequestCode.NETWORK_ERROR : RequestCode.DATA_ERROR;
        String message = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
        callback.onFailed(code, message);
        return true;
    }
}
