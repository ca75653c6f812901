package com.cynovia.project;

import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.ArrayList;
import java.util.List;

/**
 * Static calls into ImageDecoder and DisplayCutout, which exist only on newer Android releases.
 * Callers must check the API level first.
 */
public abstract class DisplayCutoutCompat {
    public static void applyMemorySizePolicy(ImageDecoder imageDecoder) {
        // 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM.
        imageDecoder.setMemorySizePolicy(0);
    }

    public static DisplayCutout createDisplayCutout(Rect rect, ArrayList arrayList) {
        return new DisplayCutout(rect, arrayList);
    }

    public static DisplayCutout createDisplayCutoutFromList(Rect rect, List list) {
        return new DisplayCutout(rect, list);
    }

    public static void noOp() {
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE, which yields a software rather than hardware
        // bitmap.
        imageDecoder.setAllocator(1);
    }
}
