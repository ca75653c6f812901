package com.sdk.common.utils;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取打包渠道 : 安装包 META-INF 下的 channel_渠道号 文件名
 */
public final class ChannelUtils {

    private static final String CHANNEL_PREFIX = "META-INF/channel_";

    private static String channel;

    private ChannelUtils() {
    }

    /**
     * 渠道号 , 安装包中没有渠道文件时为空字符串 , 读到后缓存
     */
    public static String readChannel(Context context) {
        if (channel != null) {
            return channel;
        }
        String result = "";
        String sourceDir = context.getApplicationInfo().sourceDir;
        if (sourceDir != null) {
            try (ZipFile zipFile = new ZipFile(sourceDir)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(CHANNEL_PREFIX)) {
                        result = name.substring(CHANNEL_PREFIX.length());
                        break;
                    }
                }
            } catch (IOException e) {
                return result;
            }
        }
        channel = result;
        return result;
    }
}
