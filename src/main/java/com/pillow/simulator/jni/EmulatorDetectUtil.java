package com.pillow.simulator.jni;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * 模拟器检测 : 有本地库时用本地检测 , 否则按系统属性与模拟器特有文件判断
 */
public final class EmulatorDetectUtil {

    private static boolean nativeLoaded;

    static {
        try {
            System.loadLibrary("emulator_check");
            nativeLoaded = true;
        } catch (Throwable e) {
            nativeLoaded = false;
        }
    }

    private static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd",
    };

    private EmulatorDetectUtil() {
    }

    private static native boolean detect(Context context);

    public static boolean isSimulator(Context context) {
        if (nativeLoaded) {
            try {
                return detect(context);
            } catch (Throwable ignored) {
                // 本地方法不可用时使用 Java 检测
            }
        }
        return isSimulatorByBuild() || hasEmulatorFiles();
    }

    private static boolean isSimulatorByBuild() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT.toLowerCase();
        String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase();
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE.toLowerCase();
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT.toLowerCase();
        return fingerprint.startsWith("generic")
                || fingerprint.contains("vbox")
                || model.contains("google_sdk")
                || model.contains("emulator")
                || model.contains("android sdk built for")
                || "genymotion".equalsIgnoreCase(Build.MANUFACTURER)
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || hardware.contains("vbox86")
                || product.contains("sdk_gphone")
                || product.equals("sdk")
                || product.contains("vbox86p");
    }

    private static boolean hasEmulatorFiles() {
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
