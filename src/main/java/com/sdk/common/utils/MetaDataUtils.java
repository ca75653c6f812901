package com.sdk.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 AndroidManifest application 节点下的 meta-data , 不存在时返回默认值
 */
public final class MetaDataUtils {

    private MetaDataUtils() {
    }

    private static Object loadValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 字符串值 ; 纯数字等值会被系统存为数字 , 此处统一转为字符串
     */
    public static String loadMetaDataValue(Context context, String key, String defaultValue) {
        Object value = loadValue(context, key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static int loadMetaDataValue(Context context, String key, int defaultValue) {
        Object value = loadValue(context, key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static boolean loadMetaDataValue(Context context, String key, boolean defaultValue) {
        Object value = loadValue(context, key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean(((String) value).trim());
        }
        return defaultValue;
    }
}
