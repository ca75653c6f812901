/*
 * Chooses a scaling multiplier from the platform level and memory class, and keeps the context,
 * ActivityManager and display metrics for later size work.
 */
package com.cynovia.project;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator {
    public static final int defaultMultiplier;
    public final Context context;
    public final ActivityManager activityManager;

    static {
        // The multiplier is 4 below API 26 and 1 from API 26 on.
        int i;
        if (Build.VERSION.SDK_INT < 26) {
            i = 4;
        } else {
            i = 1;
        }
        defaultMultiplier = i;
    }
    public final DispatchCallback screenSizeCalculator;
    public float multiplier = defaultMultiplier;
    public MemorySizeCalculator(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.screenSizeCalculator = new DispatchCallback(5, context.getResources().getDisplayMetrics());
        // On API 26 and later, a low-RAM device sets the multiplier to 0, overriding the default.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.multiplier = 0.0f;
        }
    }
}
