package com.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * SharedPreferences 读写 , 按文件名与键存取 , 值的类型由默认值 / 写入值决定
 */
public final class SharedPreferencesUtils {

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences load(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T loadCacheData(Context context, String fileName, String key, T defaultValue) {
        SharedPreferences preferences = load(context, fileName);
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        try {
            Object value;
            if (defaultValue instanceof Boolean) {
                value = preferences.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                value = preferences.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                value = preferences.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                value = preferences.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof String) {
                value = preferences.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Set) {
                value = preferences.getStringSet(key, (Set<String>) defaultValue);
            } else {
                value = preferences.getAll().get(key);
            }
            return (T) value;
        } catch (ClassCastException e) {
            // 已存的值类型与默认值不同
            return defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    public static void saveCacheData(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = load(context, fileName).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
