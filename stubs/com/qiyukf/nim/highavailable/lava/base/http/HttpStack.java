// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nim.highavailable.lava.base.http.HttpStack),
// written from its caller com.cynovia.project.HttpStackHostnameVerifier. No package registry serves
// the Qiyu SDK.
package com.qiyukf.nim.highavailable.lava.base.http;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** The SDK's HTTP stack; only its TLS host check is used. */
public class HttpStack {
    /** Whether the session's certificate is valid for hostname: the platform's default check. */
    public static boolean a(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
