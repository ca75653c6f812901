/*
 * Static one-line wrappers, each around an Android or java.nio call added in API 26, so callers
 * reach those calls through one class.
 */
package com.cynovia.project;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class CompatUtils {
    public static void createSymbolicLink(Path link, Path target, FileAttribute<?>[] attributes) throws IOException {
        Files.createSymbolicLink(link, target, attributes);
    }

    public static String getImei(TelephonyManager telephonyManager) {
        // Reads the identifier for SIM slot 0 only; other slots on multi-SIM devices are never
        // queried.
        return telephonyManager.getImei(0);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setAutoSizePresets(TextView textView, int[] presetSizes) {
        // The trailing 0 is TypedValue.COMPLEX_UNIT_PX, so the preset sizes are taken as raw
        // pixels.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, 0);
    }

    public static void setAutoSizeUniform(TextView textView, int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity) {
        // Unit 0 is pixels here too; min, max and step are all pixel values.
        textView.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, 0);
    }

    public static void setFontVariation(TextView textView, String variationSettings) {
        textView.setFontVariationSettings(variationSettings);
    }

    public static void startForeground(Context context, Intent intent) {
        // The started service must call startForeground shortly after, or the system stops it.
        context.startForegroundService(intent);
    }
}
