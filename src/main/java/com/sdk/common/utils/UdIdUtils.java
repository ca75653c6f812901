/*
 * Returns a device id cached under udid in the CommonCache file and creates it on the first call.
 */
package com.sdk.common.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class UdIdUtils {

    /** 设备标识 : 首次由 Android Id 与机型生成 (没有 Android Id 时随机) 并缓存 */
    public static String createUdId(Context context) {
        String udid = SharedPreferencesUtils.loadCacheData(context, "CommonCache", "udid", "");
        if (TextUtils.isEmpty(udid)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The name-based UUID is deterministic, so the same Android Id, brand and model give
            // the same id again after the cache is cleared. The random fallback gives a new id in
            // that case.
            udid = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString()
                    : UUID.nameUUIDFromBytes((androidId + Build.BRAND + Build.MODEL).getBytes()).toString();
            SharedPreferencesUtils.saveCacheData(context, "CommonCache", "udid", udid);
        }
        return udid;
    }
}
