package com.cynovia.project;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeLibraryLoader {

    /** Set while a load is in progress. */
    public static final AtomicBoolean loading;

    static {
        loading = new AtomicBoolean(false);
    }

    /**
     * A caller that arrives while another load is running waits until the library is ready.
     */
    public static synchronized void loadNativeLibrary() {
        // Only one caller loads at a time
        if (loading.compareAndSet(false, true)) {
            try {
                // Load native library
                System.loadLibrary("pns-2.13.10-LogOnlineStandardCuumRelease_alijtca_plus");
            } finally {
                // Reset the flag after loading is complete, or has failed
                loading.set(false);
            }
        }
    }
}
