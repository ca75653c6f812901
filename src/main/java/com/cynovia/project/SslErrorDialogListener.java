/*
 * Dialog click listener that, for any button, cancels holder.errorHandler and passes the strings
 * "net", "SSLDenied" and "2" to a static SDK method. It then makes two more static SDK calls and
 * finishes holder.activity.
 */
package com.cynovia.project;

import android.content.DialogInterface;

public final class SslErrorDialogListener implements DialogInterface.OnClickListener {
    public final SslErrorTarget holder;

    public SslErrorDialogListener(SslErrorTarget holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        holder.errorHandler.cancel();
        com.alipay.sdk.m.k.a.b(holder.client.h, "net", "SSLDenied", "2");
        com.alipay.sdk.m.j.b.a(com.alipay.sdk.m.j.b.a());
        holder.activity.finish();
    }
}
