/*
 * Declares the two halves of the game screen. The View draws pages, progress, toasts and the login
 * button. The Presenter's methods take the current Activity and, for role info and payment, the
 * game's data string. Only the method shapes are fixed here.
 */
package com.cynovia.project.game;

import android.app.Activity;

import com.cynovia.base.models.account.UserAccount;

/**
 * 游戏页 : 健康提示 → 闪屏 → 加载 → 登录页 → 游戏
 */
public interface GameContract {

    interface View {

        void toastMessage(String message);

        void updateLoadingProgress(int progress);

        void showHealthPage();

        void showSplashPage();

        void showLoadingPage();

        void showLoginPage();

        void showGamePage(UserAccount userAccount);

        void showLoginBtn();

        void hideLoginBtn();
    }

    interface Presenter {

        void init();

        void logout();

        void operationHealth(Activity activity);

        void operationSplash(Activity activity);

        void operationLoading(Activity activity);

        void operationSubmitRoleInfo(Activity activity, String data);

        void showPay(Activity activity, String data);

        void showExit(Activity activity);

        void showLogin(Activity activity);
    }
}
