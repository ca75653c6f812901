/*
 * Runnable that performs one FloatViewManager operation on the given manager, chosen by taskType
 * when run rather than at construction.
 */
package com.cynovia.project;

import com.cynovia.base.manager.FloatViewManager;

public final class FloatViewTask implements Runnable {
    public final FloatViewManager floatViewManager;
    public final int taskType;

    public FloatViewTask(FloatViewManager floatViewManager, int taskType) {
        this.taskType = taskType;
        this.floatViewManager = floatViewManager;
    }

    @Override
    public void run() {
        // 0 refreshes and 1 shows; every other value, including negatives, hides, so an unknown
        // type never leaves the view untouched.
        switch (taskType) {
            case 0 -> floatViewManager.refresh();
            case 1 -> FloatViewManager.show(floatViewManager);
            default -> FloatViewManager.hide(floatViewManager);
        }
    }
}
