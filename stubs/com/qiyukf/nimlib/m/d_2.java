// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.m.d, named d_2 here),
// written from its caller com.cynovia.project.DispatchRunnable. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.m;

import com.qiyukf.nimlib.sdk.RequestCallback;

/** Turns a result code and message into the answer of a request callback. */
public class d_2 {
    private final RequestCallback<String> callback;

    public d_2(RequestCallback<String> callback) {
        this.callback = callback;
    }

    /** Code 200 is success with the message; any other code a failure. */
    public static void d(d_2 target, int code, String message) {
        if (code == 200) {
            target.callback.onSuccess(message);
        } else {
            target.callback.onFailed(code);
        }
    }
}
