/*
 * Names the ROM by reading each vendor system property in turn through reflection on
 * android.os.SystemProperties. The first non-empty value wins; for example, MIUI with value V12
 * gives "MIUI V12".
 */
package com.sdk.common.utils;

import android.os.Build;
import android.text.TextUtils;

public final class OSUtils {

    private static final String[][] ROMS = {
            {"MIUI", "ro.miui.ui.version.name"},
            {"EMUI", "ro.build.version.emui"},
            {"MagicOS", "ro.build.version.magic"},
            {"ColorOS", "ro.build.version.opporom"},
            {"FuntouchOS", "ro.vivo.os.version"},
    };

    /** ROM 类型与版本 , 例如 "MIUI V12" ; 识别不了时为 Build.DISPLAY */
    public static String getVersion() {
        for (String[] rom : ROMS) {
            try {
                String value = (String) Class.forName("android.os.SystemProperties")
                        .getMethod("get", String.class).invoke(null, rom[1]);
                if (!TextUtils.isEmpty(value)) {
                    return rom[0] + " " + value;
                }
            } catch (Exception ignored) {
                // Once the reflective call fails, the remaining properties are not tried and
                // Build.DISPLAY is returned.
                break;
            }
        }
        return Build.DISPLAY;
    }
}
