/*
 * Static helpers that build Android notification channels and channel groups; prepare and cleanup
 * do nothing.
 */
package com.cynovia.project;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;

/**
 * 通知渠道工厂类
 */
public abstract class NotificationChannelFactory {

    // 创建渠道
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        // NotificationChannel exists only from API 26, so callers must check the SDK level before
        // calling this.
        return new NotificationChannel(id, name, importance);
    }

    // 创建渠道组
    public static NotificationChannelGroup createNotificationChannelGroup(String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }

    public static void prepare() {}

    public static void cleanup() {}
}
