// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.c.b, named b_2 here so
// that the class does not clash with the package com.qiyukf.nimlib.c.b), written from its caller
// com.cynovia.project.CallbackDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.c;

import com.qiyukf.nimlib.sdk.RequestCallback;

/** Turns one HTTP response into the answer of a request callback. */
public class b_2 {
    private final RequestCallback<String> callback;

    public b_2(RequestCallback<String> callback) {
        this.callback = callback;
    }

    /** An error is an exception; code 200 is success with the body; any other code a failure. */
    public static void a(b_2 target, String body, int code, Throwable error) {
        if (error != null) {
            target.callback.onException(error);
        } else if (code == 200) {
            target.callback.onSuccess(body);
        } else {
            target.callback.onFailed(code);
        }
    }
}
