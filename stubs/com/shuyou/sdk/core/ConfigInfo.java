// Stand-in for the SYSDK configuration holder (com.shuyou.sdk.core.ConfigInfo), written from its
// caller com.example.wanyu.HuowuManager. No package registry serves the SYSDK.
package com.shuyou.sdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.shuyou.sdk.core.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/** The SDK's settings (for example "cp_game_id"), read from the application meta-data at init. */
public class ConfigInfo {
    private static ConfigInfo instance;
    private final Map<String, Object> configInfo = new HashMap<>();

    public static synchronized ConfigInfo getInstance() {
        if (instance == null) {
            instance = new ConfigInfo();
        }
        return instance;
    }

    /** Copies every meta-data entry of the application; called by SYSDK.initSdk. */
    public void load(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    configInfo.put(key, metaData.get(key));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.i("ConfigInfo", "no application info : " + e);
        }
    }

    public Map<String, Object> getConfigInfo() {
        return configInfo;
    }
}
