package com.sdk.common.manager;

import android.content.Context;

import com.sdk.common.utils.SharedPreferencesUtils;

/**
 * 公共缓存 : 用户是否已同意预授权 (隐私协议)
 * 未同意前不读取设备信息
 */
public final class CommonCacheManager {

    private static final String CACHE_FILE = "CommonCache";

    private static final String KEY_PRE_AUTHOR = "isGrantedPreAuthor";

    private CommonCacheManager() {
    }

    public static boolean isGrantedPreAuthor(Context context) {
        return SharedPreferencesUtils.loadCacheData(context, CACHE_FILE, KEY_PRE_AUTHOR, false);
    }

    public static void setGrantedPreAuthor(Context context, boolean granted) {
        SharedPreferencesUtils.saveCacheData(context, CACHE_FILE, KEY_PRE_AUTHOR, granted);
    }
}
