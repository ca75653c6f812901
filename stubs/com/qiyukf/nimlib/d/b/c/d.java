// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.d.b.c.d), written from
// its caller com.cynovia.project.SdkActionTask. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.d.b.c;

import android.os.SystemClock;

/** A periodic step of the SDK's sync; it notes when it last ran. */
public class d {
    private static long lastRun = -1;

    public static long getLastRun() {
        return lastRun;
    }

    /** Runs the step: returns and keeps the time (ms since boot). */
    public static long b() {
        lastRun = SystemClock.elapsedRealtime();
        return lastRun;
    }
}
