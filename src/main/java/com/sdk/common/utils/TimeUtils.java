/*
 * Formats the seconds between two times as a countdown label, clamping negative spans to zero.
 */
package com.sdk.common.utils;

import java.util.Locale;

public final class TimeUtils {

    /** 倒计时文字 (参数为秒) : HH:mm:ss , 超过一天为 N天HH:mm:ss , 已结束为 00:00:00 */
    public static String calculateCountDown(long currentTime, long endTime) {
        long left = Math.max(0L, endTime - currentTime);
        String time = String.format(Locale.US, "%02d:%02d:%02d", left % 86400 / 3600, left % 3600 / 60, left % 60);
        // Example: 90061 seconds left gives 1天01:01:01, and a past endTime gives 00:00:00.
        return left >= 86400 ? left / 86400 + "天" + time : time;
    }
}
