package com.cynovia.project;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeLibraryLoader {

    public static final AtomicBoolean loaded;

    static {
        loaded = new AtomicBoolean(false);
    }

    /**
     * A caller that arrives while another load is running waits until the library is ready.
     */
    public static synchronized void loadNativeLibrary() {
        // Flag that is set while a load is in progress
        final AtomicBoolean isLoaded = loaded;
        // Only one caller loads at a time
        if (isLoaded.compareAndSet(false, true)) {
            try {
                // Load native library
                System.loadLibrary("pns-2.13.10-LogOnlineStandardCuumRelease_alijtca_plus");
            } finally {
                // Reset the flag after loading is complete, or has failed
                loaded.set(false);
            }
        }
    }
}
