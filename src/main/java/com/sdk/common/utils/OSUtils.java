package com.sdk.common.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 系统 ROM 类型与版本
 */
public final class OSUtils {

    /**
     * ROM 名称与其版本属性
     */
    private static final String[][] ROMS = {
            {"MIUI", "ro.miui.ui.version.name"},
            {"EMUI", "ro.build.version.emui"},
            {"HarmonyOS", "hw_sc.build.platform.version"},
            {"MagicOS", "ro.build.version.magic"},
            {"ColorOS", "ro.build.version.opporom"},
            {"FuntouchOS", "ro.vivo.os.version"},
            {"OneUI", "ro.build.version.oneui"},
            {"Flyme", "ro.build.display.id"},
            {"SmartisanOS", "ro.smartisan.version"},
    };

    private OSUtils() {
    }

    /**
     * ROM 类型与版本 , 例如 "MIUI V12" ; 无法识别时为 Build.DISPLAY
     */
    public static String getVersion() {
        for (String[] rom : ROMS) {
            String value = getSystemProperty(rom[1]);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // Flyme 的版本写在 display id 中
            if ("Flyme".equals(rom[0]) && !value.toLowerCase().contains("flyme")) {
                continue;
            }
            return rom[0] + " " + value;
        }
        return Build.DISPLAY;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
