/*
 * RxJava consumer that passes each response to the static handleResponse of the request type
 * chosen by kind: 0 for a form request with a FormResponse, 1 for a JSON path request, and any
 * other value for a JSON URL request, both with a JsonResponse. The request and callback are fixed
 * at construction and passed along with every accepted response.
 */
package com.cynovia.project;

import com.pillow.request.interfaces.IRequestCallback;
import com.pillow.request.request.BaseRequest;
import com.pillow.request.request.FormRequest;
import com.pillow.request.request.JsonPathRequest;
import com.pillow.request.request.JsonUrlRequest;
import com.pillow.request.response.FormResponse;
import com.pillow.request.response.JsonResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class RequestResultConsumer implements Consumer {
    public final int kind;
    public final BaseRequest request;
    public final IRequestCallback callback;

    public RequestResultConsumer(BaseRequest request, IRequestCallback callback, int kind) {
        this.kind = kind;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void accept(Object response) {
        // The casts are unchecked, so a kind that does not match the request's class or the
        // response's type throws ClassCastException.
        switch (kind) {
            case 0: {
                FormRequest.handleResponse(
                        (FormRequest) this.request,
                        this.callback,
                        (FormResponse) response
                );
                break;
            }
            case 1: {
                JsonPathRequest.handleResponse(
                        (JsonPathRequest) this.request,
                        this.callback,
                        (JsonResponse) response
                );
                break;
            }
            default: {
                JsonUrlRequest.handleResponse(
                        (JsonUrlRequest) this.request,
                        this.callback,
                        (JsonResponse) response
                );
                break;
            }
        }

    }

}
