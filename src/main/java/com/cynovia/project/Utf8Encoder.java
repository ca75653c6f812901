/*
 * Overrides a() to set a to 1, store the UTF-8 bytes of text in c, and store their length, cast to
 * byte, in b.
 */
package com.cynovia.project;

import java.io.UnsupportedEncodingException;

public final class Utf8Encoder extends com.alipay.sdk.m.h.b {

    public final String text;

    public Utf8Encoder(String text) {
        this.text = text;
    }

    @Override
    public final void a() throws UnsupportedEncodingException {
        this.a = 1;
        this.c = this.text.getBytes("UTF-8");
        this.b = (byte) this.c.length;
    }
}
