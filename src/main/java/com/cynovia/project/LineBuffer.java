package com.cynovia.project;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Collects the bytes of a line that spans several buffer fills of a LineReader. toString decodes
 * them with the reader's charset and drops one '\r' at the end.
 */
public final class LineBuffer extends ByteArrayOutputStream {

    public final LineReader reader;

    public LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        int length = (this.count > 0 && this.buf[this.count - 1] == '\r') ? this.count - 1 : this.count;
        try {
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
