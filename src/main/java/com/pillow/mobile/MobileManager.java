/*
 * A singleton that reads device and network facts from the process's Application context. It finds
 * the context on first use through ActivityThread.currentApplication and then caches it. Each
 * lookup that needs the context catches any exception, including a missing context, permission or
 * service, and returns a fixed fallback: an empty string for the IDs and NONE for the network.
 * isWifi is built on getNetworkState.
 */
package com.pillow.mobile;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备与网络信息 (取当前进程的 Application)
 */
public final class MobileManager {

    private static final MobileManager INSTANCE = new MobileManager();

    private Context context;

    public static MobileManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reflection reaches the Application without a Context passed in; a failure there propagates
     * to the callers' catch blocks.
     */
    private Context context() throws Exception {
        if (context == null) {
            // Cached only after a successful lookup, so a failed attempt is tried again on the
            // next call.
            context = ((Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null)).getApplicationContext();
        }
        return context;
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        try {
            String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null ID becomes an empty string, so callers get a string on every path.
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** 无权限或系统不允许时为空 */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        try {
            // Needs the phone-state permission; when it is missing or the system refuses, the
            // exception turns into an empty string.
            String imei = ((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /** WIFI / MOBILE / 其他网络类型名 / NONE */
    public String getNetworkState() {
        try {
            NetworkInfo info = ((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A disconnected or missing network gives NONE; otherwise the type name is uppercased,
            // for example "mobile" becomes MOBILE.
            return info == null || !info.isConnected() ? "NONE" : info.getTypeName().toUpperCase();
        } catch (Exception e) {
            return "NONE";
        }
    }

    /** "1" : WIFI , "0" : 其他 */
    public String isWifi() {
        // Compares against the uppercased name, so a connected Wi-Fi network gives "1" and NONE or
        // MOBILE gives "0".
        return "WIFI".equals(getNetworkState()) ? "1" : "0";
    }
}
