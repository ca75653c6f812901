/*
 * Sends one POST with a UTF-8 body and caller headers, and gathers the status, body and first
 * header values into an HttpResponse. request configures the connection, writes the body, then
 * reads the reply through readAll; the connection is disconnected on every path.
 */
package com.cynovia.project;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * JSON POST to the pay server.
 */
public final class HttpUtils {

    /**
     * Applies separately to connecting and to reading.
     */
    public static final int TIMEOUT_MS = 15000;

    private HttpUtils() {
    }

    /**
     * Posts body with the given headers. Never throws: a failure is returned as errorCode -1 with
     * the exception, a status other than 200 as that status.
     */
    public static HttpResponse request(String address, String body, Map headers) {
        HttpResponse response = new HttpResponse();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            OutputStream out = connection.getOutputStream();
            try {
                // A null body sends zero bytes.
                out.write(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            int status = connection.getResponseCode();
            // For a status of 400 or more getInputStream throws, so the error stream is read
            // instead; it may be null, leaving the empty default body.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                response.body = readAll(in);
            }
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // The status line arrives under a null key and is skipped; a repeated header keeps
                // only its first value.
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    response.headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
                }
            }
            // Any status other than 200, such as 204, becomes errorCode while the body and headers
            // stay filled in.
            if (status != HttpURLConnection.HTTP_OK) {
                response.errorCode = status;
                response.error = new IOException("HTTP " + status);
            }
        } catch (Exception e) {
            // Covers a bad address, timeouts, and a non-HTTP URL whose cast fails.
            response.errorCode = -1;
            response.error = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /**
     * Copies in 4096-byte chunks until end of stream and closes the stream even when a read fails.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
