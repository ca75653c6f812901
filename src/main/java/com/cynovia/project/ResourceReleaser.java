/*
 * Releases Glide resources and packs byte arrays into one length-prefixed buffer. releaseResource
 * recycles a resource at once on the calling thread, but sends it as a MSG_CLEAN message to a
 * Handler on the main looper when the caller flags the main thread or a recycle is already
 * running.
 */
package com.cynovia.project;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class ResourceReleaser {

    public final Object handler = new Handler(Looper.getMainLooper(), new MessageCallback());

    public boolean isRecycling;

    private static final int MSG_CLEAN = 1;

    public final synchronized void releaseResource(Resource resource, boolean isMainThread) {
        // The method is synchronized and Java monitors are reentrant, so a nested call made from
        // inside resource.recycle() on the same thread sees isRecycling true and is queued as a
        // message instead of recycling recursively.
        if (isRecycling || isMainThread) {
            ((Handler) handler).obtainMessage(MSG_CLEAN, resource).sendToTarget();
        } else {
            isRecycling = true;
            resource.recycle();
            isRecycling = false;
        }
    }

    // Each chunk is written as its length in five ASCII decimal digits followed by its bytes; a
    // chunk longer than 99999 bytes cannot be written, and null is returned.
    public static byte[] packBytes(byte[]... data) {
        // An empty argument list returns null; a null chunk throws inside the try, is logged and
        // also yields null, since bytes is set only after every chunk is written.
        if (data.length == 0) {
            return null;
        }
        byte[] bytes = null;
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        try {
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            for (byte[] datum : data) {
                if (datum.length > 99999) {
                    throw new IllegalArgumentException("chunk too long: " + datum.length);
                }
                // Example: a three-byte chunk becomes the ASCII bytes of "00003" followed by its
                // three bytes, eight bytes in all.
                dos.write((String.format(Locale.US, "%05d", Integer.valueOf(datum.length))).getBytes());
                dos.write(datum);
            }
            dos.flush();
            bytes = baos.toByteArray();
        } catch (Exception e) {
            ExceptionLogger.e(e);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception ignore) {
                }
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception ignore) {
                }
            }
        }
        return bytes;
    }
}
