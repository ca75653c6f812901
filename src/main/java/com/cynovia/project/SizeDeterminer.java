/*
 * Works out how many pixels a View offers for an image in each direction, excluding padding.
 * getTargetWidth and getTargetHeight collect the view's laid-out size, its layout-params size and
 * its padding. getTargetDimension then picks the first usable value, falls back to the screen's
 * longer side for WRAP_CONTENT, and returns 0 when nothing is known yet.
 */
package com.cynovia.project;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

public final class SizeDeterminer {
    /**
     * Shared by all instances and computed once, from the first view that needs it.
     */
    public static Integer screenSize;
    public final ArrayList callbacks = new ArrayList();
    /**
     * When true, a pending layout makes getTargetDimension return 0 before the view's current size
     * is considered.
     */
    public boolean checkLayoutRequested;
    public SizeReadyCallback callback;
    public final View view;

    public SizeDeterminer(View view) {
        this.view = view;
    }

    public final int getTargetDimension(int viewSize, int paramSize, int paddingSize) {
        // A fixed layout size wins: a height of 300 with padding 20 gives 280, while MATCH_PARENT
        // (-1) and WRAP_CONTENT (-2) go negative and fall through.
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        if (this.checkLayoutRequested && this.view.isLayoutRequested()) {
            return 0;
        }
        // The laid-out view size comes next; before the first layout it is 0, so the value stays
        // non-positive and falls through.
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        // WRAP_CONTENT resolves to the screen's larger side, but only
        // once no layout is pending.
        if (!this.view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (Log.isLoggable("CustomViewTarget", Log.INFO)) {
                Log.i(
                        "CustomViewTarget",
                        "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use .override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
            }
            View view = this.view;
            Context context = view.getContext();
            if (screenSize == null) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Preconditions.checkNotNull(windowManager);
                Display defaultDisplay = windowManager.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                // Taking the longer side makes the result independent of orientation: a 1080x2340
                // display gives 2340.
                screenSize = Math.max(point.x, point.y);
            }
            return screenSize.intValue();
        }
        // Reached for MATCH_PARENT or unset params with no usable view size, and for WRAP_CONTENT
        // while a layout is pending.
        return 0;
    }

    public final int getTargetHeight() {
        View view = this.view;
        int paddingTop = view.getPaddingTop() + view.getPaddingBottom();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view without layout params is treated as having a param size of 0, so only its
        // laid-out height counts.
        return getTargetDimension(view.getHeight(), layoutParams != null ? layoutParams.height : 0, paddingTop);
    }

    public final int getTargetWidth() {
        View view = this.view;
        int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return getTargetDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingRight);
    }
}
