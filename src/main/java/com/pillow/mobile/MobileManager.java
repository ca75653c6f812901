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
 * 设备与网络信息 , 使用当前进程的 Application
 */
public final class MobileManager {

    private static volatile MobileManager instance;

    private Context context;

    private MobileManager() {
    }

    public static MobileManager getInstance() {
        if (instance == null) {
            synchronized (MobileManager.class) {
                if (instance == null) {
                    instance = new MobileManager();
                }
            }
        }
        return instance;
    }

    private Context context() {
        if (context == null) {
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application != null) {
                    context = application.getApplicationContext();
                }
            } catch (Exception ignored) {
                return null;
            }
        }
        return context;
    }

    public String getAndroidId() {
        Context ctx = context();
        if (ctx == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * IMEI , 没有权限或系统不允许读取时为空字符串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        Context ctx = context();
        if (ctx == null) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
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

    private NetworkInfo activeNetwork() {
        Context ctx = context();
        if (ctx == null) {
            return null;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 网络类型 : WIFI / 2G / 3G / 4G / 5G / MOBILE (无法细分的移动网络) / NONE
     */
    public String getNetworkState() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return info.getTypeName();
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "MOBILE";
        }
    }

    /**
     * 当前是否 WIFI : "1" 是 , "0" 否
     */
    public String isWifi() {
        return "WIFI".equals(getNetworkState()) ? "1" : "0";
    }
}
