/*
 * Tracks whether an object has been released through a volatile flag: setReleased writes it from
 * any thread, and throwIfRecycled throws IllegalStateException once it is set.
 */
package com.cynovia.project;

public final class ReleaseStateVerifier {

    public volatile boolean released;

    public final void setReleased(boolean isReleased) {
        this.released = isReleased;
    }

    protected ReleaseStateVerifier() {
    }

    protected void setRecycled(boolean isRecycled) {
        // Always throws, so release state is changed only through setReleased.
        throw new AbstractMethodError();
    }

    public final void throwIfRecycled() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }

}
