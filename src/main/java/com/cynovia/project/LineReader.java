/*
 * Reads text lines from a file stream through an 8192-byte buffer and accepts only
 * CacheCharsets.DEFAULT. readLine returns the text up to the next '\n' and throws EOFException
 * when the stream ends before one arrives. Lines longer than the buffered bytes are gathered in a
 * LineBuffer across refills. The stream object is the lock for both readLine and close, and close
 * marks the reader closed by dropping the buffer.
 */
package com.cynovia.project;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

    public final InputStream inputStream;

    public final Charset charset;

    public byte[] buf;

    public int pos;

    public int limit;

    public LineReader(FileInputStream inputStream, Charset charset) {

        if (charset == null) {
            // A null charset ends in a NullPointerException.
            throw null;
        }

        if (!charset.equals(CacheCharsets.DEFAULT)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.inputStream = inputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    public final String readLine() throws IOException {

        synchronized (this.inputStream) {

            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }

            if (this.pos >= this.limit) {

                int readVal = this.inputStream.read(this.buf, 0, this.buf.length);

                if (readVal == -1) {
                    throw new EOFException();
                }

                this.pos = 0;
                this.limit = readVal;
            }

            for (int i = this.pos; i != this.limit; ++i) {

                byte readByte = this.buf[i];

                if (readByte == '\n') {

                    int endPos = i;

                    // Skipped for an empty line at pos, so the byte before pos, which belongs to
                    // the previous line, is never read. Example: buffered bytes "ab\r\ncd" from
                    // pos 0 put '\n' at 3 and '\r' at 2, which yields "ab" and moves pos to 4.
                    if (i != this.pos) {

                        int byteCopyPos = i - 1;

                        if (this.buf[byteCopyPos] == '\r') {
                            endPos = byteCopyPos;
                        }
                    }

                    String msg = new String(this.buf, this.pos, endPos - this.pos, this.charset.name());

                    this.pos = i + 1;

                    return msg;
                }
            }

            LineBuffer out = new LineBuffer(this, this.limit - this.pos + 80);

            // 缓冲区内没有换行符时, 继续读取直到遇到换行符
            while (true) {

                out.write(this.buf, this.pos, this.limit - this.pos);

                // With limit at -1, pos is never below it, so if read throws, the next readLine
                // refills instead of re-reading stale bytes.
                this.limit = -1;
                int readVal1 = this.inputStream.read(this.buf, 0, this.buf.length);
                // A last line with no trailing '\n' is not returned: the bytes gathered so far are
                // dropped along with the EOFException.
                if (readVal1 == -1)
                    throw new EOFException();

                this.pos = 0;
                this.limit = readVal1;

                for (int i = this.pos; i != this.limit; ++i) {

                    byte readByte = this.buf[i];
                    if (readByte == '\n') {
                        if (i != this.pos) {
                            out.write(this.buf, this.pos, i - this.pos);
                        }

                        this.pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {

        synchronized (this.inputStream) {

            if (this.buf != null) {
                this.buf = null;
                this.inputStream.close();
            }

        }
    }
}
