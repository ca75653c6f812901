/*
 * Finds the packaging channel by scanning the installed APK's zip entries for the first name under
 * META-INF/channel_ and returning the rest of that name. An unreadable APK or a missing entry
 * gives an empty string.
 */
package com.sdk.common.utils;

import android.content.Context;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelUtils {

    private static final String PREFIX = "META-INF/channel_";

    /** 打包渠道 : 安装包 META-INF/channel_渠道号 的渠道号 , 没有时为空 */
    public static String readChannel(Context context) {
        try (ZipFile zip = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(PREFIX)) {
                    // Example: the entry META-INF/channel_abc yields abc.
                    return name.substring(PREFIX.length());
                }
            }
        } catch (Exception ignored) {
            // 读不到安装包时没有渠道
        }
        return "";
    }
}
