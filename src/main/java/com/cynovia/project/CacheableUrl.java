/*
 * Glide cache key for an image address given either as a string or as a URL, together with request
 * headers. Equality and hashing use the text from getStringUrl plus the headers, so a string-based
 * key and a URL-based key with the same text and headers are equal. The disk cache key uses only
 * that text. getSafeUrl separately builds an escaped URL on first use and keeps it.
 */
package com.cynovia.project;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public final class CacheableUrl implements Key {

    public final Headers headers;

    public final String stringUrl;

    public final URL url;
    /**
     * Both are filled on the first getSafeUrl call and reused on later calls.
     */
    public String safeUrlString;

    public URL safeUrl;
    /**
     * Computed once from the URL text and then fed to every digest.
     */
    public volatile byte[] cacheKeyBytes;

    /**
     * A value of 0 means not yet computed. If the real hash is 0, it is simply recomputed on each
     * call, with the same result.
     */
    public int cachedHash;

    /**
     * @throws IllegalArgumentException if the url string is null or empty
     */
    public CacheableUrl(String url) {
        this(url, Headers.DEFAULT);
    }

    /**
     * @throws IllegalArgumentException if the url string is null or empty
     */
    public CacheableUrl(String url, Headers headers) {
        // Exactly one of url and stringUrl is non-null, and getStringUrl relies on that.
        this.url = null;
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.stringUrl = url;
        Preconditions.checkNotNull(headers);
        this.headers = headers;
    }

    public CacheableUrl(URL url) {
        Headers defaultHeaders = Headers.DEFAULT;
        Preconditions.checkNotNull(url);
        this.url = url;
        this.stringUrl = null;
        Preconditions.checkNotNull(defaultHeaders);
        this.headers = defaultHeaders;
    }

    public final String getStringUrl() {
        if (stringUrl != null) {
            return stringUrl;
        }
        Preconditions.checkNotNull(url);
        return url.toString();
    }

    /**
     * Returns the URL built from the escaped url string.
     */
    public final URL getSafeUrl() throws MalformedURLException {
        if (safeUrl == null) {
            if (TextUtils.isEmpty(safeUrlString)) {
                String unsafeStringUrl = stringUrl;
                if (TextUtils.isEmpty(unsafeStringUrl)) {
                    Preconditions.checkNotNull(url);
                    unsafeStringUrl = url.toString();
                }
                // Characters outside the allowed set are percent-escaped, so a space becomes %20,
                // while separators such as ?, =, / and existing % escapes pass through unchanged.
                safeUrlString = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
            }
            safeUrl = new URL(safeUrlString);
        }
        return safeUrl;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        if (cacheKeyBytes == null) {
            // Headers are left out, so two keys that differ only in headers share one disk cache
            // entry even though equals tells them apart.
            cacheKeyBytes = getStringUrl().getBytes(Key.CHARSET);
        }
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheableUrl) {
            CacheableUrl other = (CacheableUrl) o;
            return getStringUrl().equals(other.getStringUrl())
                    && headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            // Combined as 31 × urlHash + headersHash, matching the two fields compared in equals.
            cachedHash = getStringUrl().hashCode();
            cachedHash = 31 * cachedHash + headers.hashCode();
        }
        return cachedHash;
    }

    @Override
    public String toString() {
        return getStringUrl();
    }
}
