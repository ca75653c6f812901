package com.cynovia.project;

import android.os.VibrationEffect;

/** The shake's vibration from API 26 on: one 300 ms pulse. */
public final class VibrationCompat {

    private VibrationCompat() {
    }

    public static VibrationEffect createVibrationEffect() {
        return VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
