package com.cynovia.project;

import com.cynovia.project.game.GameActivity;

/**
 * Shows a progress value on the UI thread; kind 5 is the loading page's bar.
 */
public final class ProgressTask implements Runnable {
    public final GameActivity activity;
    public final int progress;
    public final int kind;

    public ProgressTask(GameActivity activity, int progress, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            GameActivity.runUpdateLoadingProgress(activity, progress);
        }
    }
}
