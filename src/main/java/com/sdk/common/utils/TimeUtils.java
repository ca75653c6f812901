package com.sdk.common.utils;

import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * 倒计时文字 , 参数单位为秒
     * 剩余不足一天 : HH:mm:ss , 否则 : N天HH:mm:ss , 已结束 : 00:00:00
     */
    public static String calculateCountDown(long currentTime, long endTime) {
        long left = Math.max(0L, endTime - currentTime);
        long days = left / 86400L;
        long hours = left % 86400L / 3600L;
        long minutes = left % 3600L / 60L;
        long seconds = left % 60L;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        return days > 0 ? days + "天" + time : time;
    }
}
