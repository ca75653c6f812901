// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.net.a.d.b.a), implemented
// by com.cynovia.project.CallbackDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.net.a.d.b;

/** The answer of one HTTP request: body, status code, and the error if it failed. */
public interface a {
    void onResponse(String body, int code, Throwable error);
}
