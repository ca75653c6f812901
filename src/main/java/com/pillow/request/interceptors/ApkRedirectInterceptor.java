package com.pillow.request.interceptors;

import com.cynovia.project.CallbackDispatcher;
import com.pillow.request.interfaces.IDownloadProgressCallback;
import com.pillow.request.interfaces.IProgressListener;
import com.pillow.request.request.BaseRequest;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Application interceptor of the download client. Download links (update packages) answer with
 * redirects to where the file is stored; the download client follows none itself, so each hop is
 * followed here. The final body is handed on wrapped, so that reading it reports progress to the
 * download's IDownloadProgressCallback on the main thread.
 */
public class ApkRedirectInterceptor implements Interceptor {
    private static final int MAX_REDIRECTS = 5;

    private final IDownloadProgressCallback callback;

    public ApkRedirectInterceptor(IDownloadProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        for (int hop = 0; response.isRedirect() && hop < MAX_REDIRECTS; hop++) {
            String location = response.header("Location");
            HttpUrl next = location == null ? null : response.request().url().resolve(location);
            if (next == null) {
                break;
            }
            response.close();
            request = request.newBuilder().url(next).build();
            response = chain.proceed(request);
        }
        return response.newBuilder()
                .body(new ProgressBody(response.body(), new CallbackDispatcher(9, this)))
                .build();
    }

    /** Hands the bytes read so far and the total length to the download's callback on the main thread. */
    public static void notifyProgress(ApkRedirectInterceptor interceptor, long read, long total) {
        BaseRequest.mainHandler().post(() -> interceptor.callback.onProgress(read, total));
    }

    private static final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final IProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, IProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        if (count != -1) {
                            read += count;
                            listener.onProgress(read, body.contentLength());
                        }
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
