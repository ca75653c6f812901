/*
 * Part of the backend servers' stand-in (see BackendServer): one request as the route files see it.
 */
package com.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServerRequest {
    /** Host name without the port, lower case: "usinit.merge.test", "faw.test". */
    public final String host;
    public final String method;
    /** Raw path, e.g. "/usinit/1001/2/0". */
    public final String path;
    /** Raw query string or null. */
    public final String query;
    public final String contentType;
    public final String body;

    ServerRequest(String host, String method, String path, String query, String contentType, String body) {
        this.host = host;
        this.method = method;
        this.path = path;
        this.query = query;
        this.contentType = contentType;
        this.body = body;
    }

    /** The decoded, non-empty path segments: "/usinit/1001/2/0" gives [usinit, 1001, 2, 0]. */
    public List<String> segments() {
        List<String> segments = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                segments.add(decode(part));
            }
        }
        return segments;
    }

    /** The body as a JSON object; an empty object when the body is not one (a form post). */
    public JsonObject json() {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * Query parameters, then the form fields of a form post or the top-level fields of a JSON body
     * (nested values as JSON text).
     */
    public Map<String, String> params() {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(query, params);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        } else {
            for (Map.Entry<String, JsonElement> entry : json().entrySet()) {
                JsonElement value = entry.getValue();
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString()
                        : value.isJsonNull() ? null : value.toString());
            }
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                into.put(decode(pair), "");
            } else {
                into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
