package com.sdk.common.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备唯一标识 : 首次由 Android Id 与机型生成 (无 Android Id 时随机生成) , 之后从缓存读取
 */
public final class UdIdUtils {

    private static final String CACHE_FILE = "CommonCache";

    private static final String CACHE_KEY = "udid";

    private UdIdUtils() {
    }

    public static String createUdId(Context context) {
        String udid = SharedPreferencesUtils.loadCacheData(context, CACHE_FILE, CACHE_KEY, "");
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            udid = UUID.randomUUID().toString();
        } else {
            String seed = androidId + Build.BRAND + Build.MODEL;
            udid = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
        }
        SharedPreferencesUtils.saveCacheData(context, CACHE_FILE, CACHE_KEY, udid);
        return udid;
    }
}
