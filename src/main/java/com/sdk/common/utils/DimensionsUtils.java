/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel; for
 * example, 10 dp at density 2.75 gives 28 px.
 */
package com.sdk.common.utils;

import android.content.res.Resources;

public final class DimensionsUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
