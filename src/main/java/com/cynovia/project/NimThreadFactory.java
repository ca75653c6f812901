/*
 * Creates threads for an executor by returning whatever a_2.g makes for each runnable.
 */
package com.cynovia.project;

import com.qiyukf.nimlib.c.b.a_2;

import java.util.concurrent.ThreadFactory;

public final class NimThreadFactory implements ThreadFactory {
    public final Thread newThread(Runnable runnable) {
        return a_2.g(runnable);
    }
}
