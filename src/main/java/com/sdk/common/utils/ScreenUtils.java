/*
 * Reports whether the context's current configuration is landscape; square or undefined
 * orientation counts as not landscape.
 */
package com.sdk.common.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenUtils {

    public static boolean isScreenLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
