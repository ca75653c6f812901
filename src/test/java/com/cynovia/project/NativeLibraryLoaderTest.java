package com.cynovia.project;

import static org.junit.Assert.fail;

import org.junit.Test;

public class NativeLibraryLoaderTest {

    @Test
    public void everyCallFailsWhileTheLibraryIsMissing() {
        // the library is not on this machine: a failed load must not let the next caller through
        for (int call = 0; call < 2; call++) {
            try {
                NativeLibraryLoader.loadNativeLibrary();
                fail("returned without the library, call " + call);
            } catch (UnsatisfiedLinkError expected) {
            }
        }
    }
}
