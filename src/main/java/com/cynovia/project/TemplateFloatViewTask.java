/*
 * Runnable that shows the manager's float view when mode is 0 and hides it for any other mode,
 * calling the manager's static show or hide method with the stored manager.
 */
package com.cynovia.project;

import com.pillow.ui.floatview.TemplateFloatViewManager;

public final class TemplateFloatViewTask implements Runnable {
    public final TemplateFloatViewManager manager;
    public final int mode;

    public TemplateFloatViewTask(TemplateFloatViewManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TemplateFloatViewManager.showFloatView(manager);
                break;
            }
            default: {
                TemplateFloatViewManager.hideFloatView(manager);
                break;
            }
        }
    }
}
