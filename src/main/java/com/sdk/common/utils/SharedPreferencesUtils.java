/*
 * Wraps private SharedPreferences files. loadCacheData returns a stored value only when it is an
 * instance of the default's class. saveCacheData picks the typed putter from the value's runtime
 * type.
 */
package com.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 按文件与键存取 ; 读取的类型由默认值决定 , 写入的类型由值决定
 */
public final class SharedPreferencesUtils {

    @SuppressWarnings("unchecked")
    public static <T> T loadCacheData(Context context, String fileName, String key, T defaultValue) {
        // Reading through getAll lets the stored value's type be checked before the cast, instead
        // of relying on a typed getter.
        Object value = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getAll().get(key);
        // 没有存过 , 或存的类型与默认值不同
        if (value == null || defaultValue != null && !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        // With a null default, any stored value is returned unchecked, so it may not match the
        // caller's T.
        return (T) value;
    }

    public static void saveCacheData(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            // Saving null deletes the key, so a later load returns the default.
            editor.remove(key);
        } else {
            // Other types are stored as their toString text and read back only as String; a Double
            // 1.5 is saved as "1.5".
            editor.putString(key, value.toString());
        }
        // apply commits in memory at once and writes to disk in the background.
        editor.apply();
    }
}
