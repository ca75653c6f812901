package com.cynovia.project;

import com.cynovia.project.game.GameContract;

/**
 * The next page of the game view: 0 health → splash, 1 splash → loading, 2 after init and 3 after
 * an init failure near the end of the bar → login page.
 */
public final class ViewActionRunnable implements Runnable {
    public final GameContract.View view;
    public final int code;

    public ViewActionRunnable(GameContract.View view, int code) {
        this.view = view;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 0:
                view.showSplashPage();
                return;
            case 1:
                view.showLoadingPage();
                return;
            default:
                view.showLoginPage();
                return;
        }
    }
}
