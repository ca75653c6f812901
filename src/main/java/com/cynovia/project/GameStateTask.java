package com.cynovia.project;

import com.cynovia.project.game.GameActivity;

/**
 * Runs one page step of GameActivity on the thread it is posted to (the UI thread).
 */
public final class GameStateTask implements Runnable {
    public final GameActivity activity;
    public final int code;

    public GameStateTask(GameActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 0:
                // 500 ms after the login page: open the login at once
                GameActivity.runShowLogin(activity);
                return;
            case 1:
                GameActivity.runLogout(activity);
                return;
            case 2:
                GameActivity.runShowLoading(activity);
                return;
            case 3:
                GameActivity.runShowSplash(activity);
                return;
            case 4:
                GameActivity.runHideLoginBtn(activity);
                return;
            case 5:
                GameActivity.runShowHealth(activity);
                return;
            case 6:
                GameActivity.runShowLoginBtn(activity);
                return;
            case 7:
                GameActivity.runShowLoginState(activity);
                return;
            default:
                // 8: posts code 7 again, so the login page comes after the tasks already queued
                GameActivity.runShowLoginPageOnUiThread(activity);
                return;
        }
    }
}
