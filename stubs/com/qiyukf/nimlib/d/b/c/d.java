// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.d.b.c.d), written from
// its caller com.cynovia.project.SdkActionTask. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.d.b.c;

import android.os.SystemClock;

/** A periodic step of the SDK's sync. */
public class d {
    /** Runs the step: returns the time it ran (ms since boot). */
    public static long b() {
        return SystemClock.elapsedRealtime();
    }
}
