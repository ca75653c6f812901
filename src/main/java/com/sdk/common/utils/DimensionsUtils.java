package com.sdk.common.utils;

import android.content.res.Resources;

public final class DimensionsUtils {

    private DimensionsUtils() {
    }

    /**
     * dp 转 px , 按屏幕密度四舍五入
     */
    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
