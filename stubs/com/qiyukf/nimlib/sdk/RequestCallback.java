// Stand-in for the Qiyu customer-service SDK's request callback (com.qiyukf.nimlib.sdk.RequestCallback),
// written from its use with Unicorn.setUserInfo in com.cynovia.project.SdkActionTask. No package
// registry serves the Qiyu SDK.
package com.qiyukf.nimlib.sdk;

/** The answer to one SDK request: success with its result, a failure code, or an exception. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
