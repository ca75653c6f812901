/*
 * Collects key-value crash context and, once the first value is set, becomes the process-wide
 * default uncaught-exception handler. A crash logs the thread name, the collected map and the
 * stack trace, then passes the same thread and throwable to whichever handler was default before.
 * State changes run under the instance lock, and exit puts the earlier handler back only if this
 * one is still the default.
 */
package com.crash.base;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 崩溃记录 : 首次使用时接管未捕获异常 , 崩溃时连同渠道 , 版本 , 扩展信息写日志后交给原处理器 ;
 * exit 恢复原处理器并清空信息
 */
public final class CrashReportManager implements Thread.UncaughtExceptionHandler {

    /**
     * Volatile, so the double-checked creation in getInstance never hands out a half-built
     * instance.
     */
    private static volatile CrashReportManager instance;

    /**
     * Insertion-ordered, so the crash log lists keys in the order they were first set; a repeated
     * key keeps its first position.
     */
    private final Map<String, String> info = new LinkedHashMap<>();

    private Thread.UncaughtExceptionHandler previous;

    private boolean installed;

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

    private void install() {
        if (!installed) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
            installed = true;
        }
    }

    public synchronized void setAppChannelInfo(String channel) {
        uploadExtensionInfo("Channel", channel);
    }

    public synchronized void setAppVersion(String version) {
        uploadExtensionInfo("Version", version);
    }

    /** 同名覆盖 */
    public synchronized void uploadExtensionInfo(String key, String value) {
        install();
        info.put(key, value);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Thread.UncaughtExceptionHandler handler;
        synchronized (this) {
            Log.e("CrashReport", "Thread : " + thread.getName() + " , " + info, throwable);
            handler = previous;
        }
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }

    public synchronized void exit() {
        if (installed && Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        installed = false;
        previous = null;
        info.clear();
    }
}
