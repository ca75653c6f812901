/*
 * Checks hostnames for TLS connections by passing the hostname and session to a static HttpStack
 * method and returning its answer unchanged.
 */
package com.cynovia.project;

import com.qiyukf.nim.highavailable.lava.base.http.HttpStack;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class HttpStackHostnameVerifier implements HostnameVerifier {

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        return HttpStack.a(hostname, session);
    }
}
