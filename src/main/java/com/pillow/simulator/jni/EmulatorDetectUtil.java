/*
 * Decides whether the app runs in an emulator. When the native library loads, the native check
 * alone decides; otherwise build fingerprint, hardware, model and manufacturer are matched against
 * known emulator values and two device files are checked.
 */
package com.pillow.simulator.jni;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * 模拟器检测 : 本地库可用时走本地检测 , 否则按系统属性与模拟器文件判断
 */
public final class EmulatorDetectUtil {

    private static boolean nativeLoaded;

    static {
        // Throwable is caught so that a missing library or a link error leaves nativeLoaded false
        // instead of failing class initialization.
        try {
            System.loadLibrary("emulator_check");
            nativeLoaded = true;
        } catch (Throwable e) {
            nativeLoaded = false;
        }
    }

    private static native boolean detect(Context context);

    public static boolean isSimulator(Context context) {
        if (nativeLoaded) {
            return detect(context);
        }
        // Lowercasing makes the substring checks case-insensitive.
        String fingerprint = Build.FINGERPRINT.toLowerCase();
        String hardware = Build.HARDWARE.toLowerCase();
        String model = Build.MODEL.toLowerCase();
        // Any single match is enough to report an emulator.
        return fingerprint.startsWith("generic") || fingerprint.contains("vbox")
                || hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox86")
                || model.contains("emulator") || model.contains("android sdk built for")
                || "genymotion".equalsIgnoreCase(Build.MANUFACTURER)
                || new File("/dev/qemu_pipe").exists() || new File("/dev/socket/qemud").exists();
    }
}
