/*
 * Reads from the CommonCache preferences file whether pre-authorization was granted. A missing or
 * non-boolean value reads as false.
 */
package com.sdk.common.manager;

import android.content.Context;

import com.sdk.common.utils.SharedPreferencesUtils;

/** 公共缓存 : 用户是否已同意预授权 (隐私协议) */
public final class CommonCacheManager {

    public static boolean isGrantedPreAuthor(Context context) {
        return SharedPreferencesUtils.loadCacheData(context, "CommonCache", "isGrantedPreAuthor", false);
    }
}
