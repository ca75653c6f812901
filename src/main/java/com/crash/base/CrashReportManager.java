package com.crash.base;

import android.os.Build;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 崩溃信息收集 : 首次使用时接管未捕获异常 , 崩溃时连同应用渠道 , 版本与扩展信息一起记录 ,
 * 再交给原处理器 ; exit 时恢复原处理器并清空信息
 */
public final class CrashReportManager implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashReport";

    private static volatile CrashReportManager instance;

    private final Map<String, String> extensionInfo = new LinkedHashMap<>();

    private Thread.UncaughtExceptionHandler previousHandler;

    private boolean installed;

    private String appChannelInfo = "";

    private String appVersion = "";

    private CrashReportManager() {
        install();
    }

    public static CrashReportManager getInstance() {
        if (instance == null) {
            synchronized (CrashReportManager.class) {
                if (instance == null) {
                    instance = new CrashReportManager();
                }
            }
        }
        return instance;
    }

    private synchronized void install() {
        if (installed) {
            return;
        }
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        installed = true;
    }

    public synchronized void setAppChannelInfo(String channelInfo) {
        install();
        this.appChannelInfo = channelInfo;
    }

    public synchronized void setAppVersion(String version) {
        install();
        this.appVersion = version;
    }

    /**
     * 添加扩展信息 , 同名覆盖
     */
    public synchronized void uploadExtensionInfo(String key, String value) {
        install();
        extensionInfo.put(key, value);
    }

    /**
     * 崩溃报告内容
     */
    public synchronized String buildReport(Thread thread, Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        builder.append("Channel : ").append(appChannelInfo)
                .append("\nVersion : ").append(appVersion)
                .append("\nDevice : ").append(Build.BRAND).append(' ').append(Build.MODEL)
                .append(" , Android ").append(Build.VERSION.RELEASE)
                .append("\nThread : ").append(thread.getName());
        for (Map.Entry<String, String> entry : extensionInfo.entrySet()) {
            builder.append('\n').append(entry.getKey()).append(" : ").append(entry.getValue());
        }
        builder.append('\n').append(Log.getStackTraceString(throwable));
        return builder.toString();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, buildReport(thread, throwable));
        Thread.UncaughtExceptionHandler handler;
        synchronized (this) {
            handler = previousHandler;
        }
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }

    /**
     * 退出 : 恢复原处理器 , 清空已收集的信息
     */
    public synchronized void exit() {
        if (installed && Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        installed = false;
        previousHandler = null;
        extensionInfo.clear();
        appChannelInfo = "";
        appVersion = "";
    }
}
