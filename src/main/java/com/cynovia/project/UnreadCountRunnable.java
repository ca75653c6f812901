package com.cynovia.project;

import android.view.View;

/** The ball's unread badge: the count while show is set and the count positive, else hidden. */
public final class UnreadCountRunnable implements Runnable {

    public final FloatViewController controller;
    public final int count;
    public final boolean show;

    public UnreadCountRunnable(FloatViewController controller, int count, boolean show) {
        this.controller = controller;
        this.count = count;
        this.show = show;
    }

    @Override
    public void run() {
        if (controller.floatBadge == null) {
            return;
        }
        controller.floatBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        controller.floatBadge.setVisibility(show && count > 0 ? View.VISIBLE : View.GONE);
    }
}
