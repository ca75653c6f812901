package com.cynovia.project;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer of {@link HttpUtils#request}. errorCode is 0 for an HTTP 200; otherwise it is the
 * HTTP status, or -1 when the request failed, and error says why. Header names are lower case.
 */
public final class HttpResponse {

    public int errorCode;

    public Exception error;

    public byte[] body = new byte[0];

    public final Map<String, String> headers = new HashMap<String, String>();
}
