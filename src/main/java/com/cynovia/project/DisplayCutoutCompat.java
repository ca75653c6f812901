/*
 * Static helpers that forward to framework APIs: two set decoding options on an ImageDecoder, two
 * build a DisplayCutout from a safe-inset Rect plus a list of bounding rectangles, and one does
 * nothing.
 */
package com.cynovia.project;

import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.ArrayList;
import java.util.List;

public abstract class DisplayCutoutCompat {
    /**
     * The low-RAM policy lets the decoder trade some quality for a smaller bitmap.
     */
    public static void applyMemorySizePolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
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
        // A software rather than hardware bitmap.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
