/*
 * Reads values from the application's manifest meta-data by key. load fetches the raw object, or
 * null when the bundle or the key is missing. Each typed overload converts that object and falls
 * back to the caller's default.
 */
package com.sdk.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * application 节点的 meta-data , 没有时返回默认值
 */
public final class MetaDataUtils {

    private static Object load(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 数字等值 (系统存为数字) 转为字符串 */
    public static String loadMetaDataValue(Context context, String key, String defaultValue) {
        Object value = load(context, key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static int loadMetaDataValue(Context context, String key, int defaultValue) {
        Object value = load(context, key);
        try {
            // Numbers are truncated by intValue. Other values are parsed as trimmed text, so "42 "
            // gives 42, while "abc" or "4.5" fall back to the default.
            return value instanceof Number ? ((Number) value).intValue() : value == null ? defaultValue : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean loadMetaDataValue(Context context, String key, boolean defaultValue) {
        Object value = load(context, key);
        // Any present text other than true (case ignored) reads as false rather than as the
        // default.
        return value == null ? defaultValue : Boolean.parseBoolean(value.toString().trim());
    }
}
