package com.cynovia.project;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * Handles a click on any button alike: it cancels the SSL load, records the denial, resets the
 * result and finishes the activity.
 */
public final class SslErrorDialogListener implements DialogInterface.OnClickListener {
    public final RequestTarget holder;

    public SslErrorDialogListener(RequestTarget holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RequestTarget holder = this.holder;
        ((SslErrorHandler) holder.errorHandler).cancel();
        com.alipay.sdk.m.k.a.b(((com.alipay.sdk.m.x.d) holder.client).h, "net", "SSLDenied", "2");
        com.alipay.sdk.m.j.b.a(com.alipay.sdk.m.j.b.a());
        ((Activity) holder.activity).finish();
    }
}
