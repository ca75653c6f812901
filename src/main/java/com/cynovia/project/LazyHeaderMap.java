/*
 * Implements Glide's Headers over a map from header name to a list of LazyHeaderFactory. The first
 * getHeaders call turns the factories into plain name-to-value strings, and later calls reuse that
 * unmodifiable result. equals, hashCode and toString work on the factory map itself, so two
 * instances compare by their factories, not by the values they build.
 */
package com.cynovia.project;

import android.text.TextUtils;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaderFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LazyHeaderMap implements Headers {

    public final Map<String, List<LazyHeaderFactory>> headers;
    /**
     * Null until the first getHeaders call. It is volatile so the double-checked lock in
     * getHeaders hands other threads a fully built map.
     */
    public volatile Map cachedHeaders;

    @Override
    public boolean equals(Object o) {
        if (o instanceof LazyHeaderMap) {
            LazyHeaderMap lazyHeaders = (LazyHeaderMap) o;
            return this.headers.equals(lazyHeaders.headers);
        }
        return false;
    }

    public int hashCode() {
        return this.headers.hashCode();
    }

    public String toString() {
        return "LazyHeaders{headers=" + this.headers + '}';
    }

    @Override
    public Map getHeaders() {
        if (this.cachedHeaders == null) {
            synchronized (this) {
                // Checked again under the lock so two threads that both pass the first check build
                // the map only once.
                if (this.cachedHeaders == null) {
                    this.cachedHeaders = Collections.unmodifiableMap(this.buildHeaderMap());
                }
            }
        }
        return this.cachedHeaders;
    }

    public LazyHeaderMap(Map map) {
        // unmodifiableMap returns a read-only view, not a copy, so the caller's later changes to
        // map still show through headers. The cached result does not follow them once it is built.
        this.headers = Collections.unmodifiableMap(map);
    }

    /**
     * For each name, joins the non-empty values its factories build with commas; factories
     * yielding "a", "" and "b" give "a,b". A name whose factories all yield null or empty is left
     * out.
     */
    public HashMap buildHeaderMap() {
        HashMap headerMap = new HashMap();
        Iterator headerIterator = this.headers.entrySet().iterator();
        while (headerIterator.hasNext()) {
            Map.Entry headerMapEntry = (Map.Entry) headerIterator.next();
            List lazyHeaders = (List) headerMapEntry.getValue();
            StringBuilder sb = new StringBuilder();
            int length = lazyHeaders.size();
            for (int i = 0; i < length; ++i) {
                String header = ((LazyHeaderFactory) lazyHeaders.get(i)).buildHeader();
                // TextUtils.isEmpty treats null and "" alike, so such values add neither text nor
                // a stray comma.
                if (!TextUtils.isEmpty(header)) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(header);
                }
            }
            String s = sb.toString();
            if (!TextUtils.isEmpty(s)) {
                headerMap.put(headerMapEntry.getKey(), s);
            }
        }
        return headerMap;
    }

}
