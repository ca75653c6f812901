/*
 * Hosts a game shell whose screen is driven by a GameState value: splash, health, loading, login
 * and game pages share one layout and differ only in which views are visible and which background
 * is drawn. View methods called by the presenter post task objects through runOnUiThread, and the
 * static run* entry points lead to private page actions that set mGameState, refresh the
 * background and control visibility from it, then hand back to a presenter operation. Shell events
 * handle account switching, exit, role submission and payments, while lifecycle, result and
 * permission callbacks are forwarded to MergeSdk. On the game page the account URL is loaded into
 * the web view with a JavaScript bridge.
 */
package com.cynovia.project.game;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.bstsdk.usrcck.BstSDKManager;
import com.zennerel.sdk.MergeSdk;
import com.zennerel.sdk.models.Constants;
import com.pillow.eventbus.Subscribe;
import com.pillow.eventbus.ThreadMode;
import com.pillow.ui.BaseActivity;
import com.pillow.ui.message.BaseMessageEvent;
import com.sdk.common.manager.ThreadPoolManager;
import com.sdk.common.utils.ScreenUtils;
import com.cynovia.base.models.account.UserAccount;
import com.cynovia.base.models.event.ShellCode;
import com.cynovia.base.models.event.ShellEvent;
import com.cynovia.base.web.GameWebView;
import com.cynovia.base.web.scripts.GameJavaScriptBridge;
import com.cynovia.project.SwitchRunnable;
import com.cynovia.project.ProgressTask;
import com.cynovia.project.models.GameState;
import com.cynovia.project.DispatchRunnable;
import com.cynovia.project.utils.Logger;
import com.cynovia.project.GameStateTask;
import com.cynovia.project.ShellUtils;
import com.cynovia.project.BuildConfig;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 游戏页
 */
public class GameActivity extends BaseActivity<GamePresenter> implements GameContract.View {

    private AppCompatImageView backgroundImg;

    private ContentLoadingProgressBar mProgressBar;

    private AppCompatTextView progressTv;

    private AppCompatButton loginBtn;

    private AppCompatTextView versionTv;

    private GameWebView mGameWebView;

    /**
     * Page currently shown; null until a page action sets it. onBackPressed checks for null before
     * its switch, the two init methods switch on it only after a page action has set it, and the
     * other readers compare with ==, which tolerates null.
     */
    private GameState mGameState;

    // Static entry points through which the UI task runnables reach the page actions.
    public static void runShowLogin(GameActivity activity) {
        activity.doShowLogin();
    }

    public static void runShowLoading(GameActivity activity) {
        activity.doShowLoading();
    }

    public static void runPayResult(GameActivity activity, int status, String orderId) {
        activity.doPayResult(status, orderId);
    }

    public static void runShowSplash(GameActivity activity) {
        activity.doShowSplash();
    }

    public static void runShowHealth(GameActivity activity) {
        activity.doShowHealth();
    }

    public static void runShowLoginBtn(GameActivity activity) {
        activity.doShowLoginBtn();
    }

    public static void runHideLoginBtn(GameActivity activity) {
        activity.doHideLoginBtn();
    }

    public static void runLogout(GameActivity activity) {
        activity.doLogout();
    }

    public static void runUpdateLoadingProgress(GameActivity activity, int progress) {
        activity.doUpdateLoadingProgress(progress);
    }

    public static void runShowGame(GameActivity activity, UserAccount userAccount) {
        activity.doShowGame(userAccount);
    }

    public static void runShowLoginState(GameActivity activity) {
        activity.doShowLoginState();
    }

    public static void runShowLoginPageOnUiThread(GameActivity activity) {
        activity.doShowLoginPageOnUiThread();
    }

    /**
     * 更新页面背景图片
     */
    private void initBackgroundImageResource() {
        // Hidden first so that GamePage and any unlisted state end with no background; every other
        // page shows its image, picking the _land drawable name when the screen is landscape.
        backgroundImg.setVisibility(View.GONE);
        switch (mGameState) {
            case SplashPage: {
                backgroundImg.setVisibility(View.VISIBLE);
                if (ScreenUtils.isScreenLandscape(this)) {
                    backgroundImg.setImageResource(loadDrawable("shell_splash_bg_land"));
                } else {
                    backgroundImg.setImageResource(loadDrawable("shell_splash_bg"));
                }
            }
            break;
            case LoadingPage: {
                backgroundImg.setVisibility(View.VISIBLE);
                if (ScreenUtils.isScreenLandscape(this)) {
                    backgroundImg.setImageResource(loadDrawable("shell_loading_bg_land"));
                } else {
                    backgroundImg.setImageResource(loadDrawable("shell_loading_bg"));
                }
            }
            break;
            case LoginPage: {
                backgroundImg.setVisibility(View.VISIBLE);
                if (ScreenUtils.isScreenLandscape(this)) {
                    backgroundImg.setImageResource(loadDrawable("shell_game_bg_land"));
                } else {
                    backgroundImg.setImageResource(loadDrawable("shell_game_bg"));
                }
            }
            break;
            case GamePage: {
                backgroundImg.setVisibility(View.GONE);
            }
            break;
            case HealthPage: {
                backgroundImg.setVisibility(View.VISIBLE);
                if (ScreenUtils.isScreenLandscape(this)) {
                    backgroundImg.setImageResource(loadDrawable("shell_health_bg_land"));
                } else {
                    backgroundImg.setImageResource(loadDrawable("shell_health_bg"));
                }
            }
            break;
            default: {
            }
            break;
        }
    }

    /**
     * 更新页面控件状态
     */
    private void initLayoutState() {
        // Splash and Health hide every control, Loading shows only the progress bar and its text,
        // Login shows only the login button and version text, Game shows only the web view; an
        // unlisted state leaves the views as they are.
        switch (mGameState) {
            case SplashPage:
            case HealthPage: {
                mProgressBar.setVisibility(View.GONE);
                progressTv.setVisibility(View.GONE);
                loginBtn.setVisibility(View.GONE);
                versionTv.setVisibility(View.GONE);
                mGameWebView.setVisibility(View.GONE);
            }
            break;
            case LoadingPage: {
                mProgressBar.setVisibility(View.VISIBLE);
                progressTv.setVisibility(View.VISIBLE);
                loginBtn.setVisibility(View.GONE);
                versionTv.setVisibility(View.GONE);
                mGameWebView.setVisibility(View.GONE);
            }
            break;
            case LoginPage: {
                mProgressBar.setVisibility(View.GONE);
                progressTv.setVisibility(View.GONE);
                loginBtn.setVisibility(View.VISIBLE);
                versionTv.setVisibility(View.VISIBLE);
                mGameWebView.setVisibility(View.GONE);
            }
            break;
            case GamePage: {
                mProgressBar.setVisibility(View.GONE);
                progressTv.setVisibility(View.GONE);
                loginBtn.setVisibility(View.GONE);
                versionTv.setVisibility(View.GONE);
                mGameWebView.setVisibility(View.VISIBLE);
            }
            break;
            default: {
            }
            break;
        }
    }

    @Override
    public GamePresenter initPresenter() {
        return new GamePresenter(this, this);
    }

    @Override
    public int initLayoutId() {
        return loadLayout("layout_game");
    }

    @Override
    public void initView() {
        // Views are resolved by resource name through loadId, so the layout named in initLayoutId
        // must define each of these names.
        backgroundImg = findViewById(loadId("shell_game_bc_img"));
        mProgressBar = findViewById(loadId("shell_progress"));
        progressTv = findViewById(loadId("shell_progress_tv"));
        loginBtn = findViewById(loadId("shell_login_btn"));
        versionTv = findViewById(loadId("shell_version_tv"));
        mGameWebView = findViewById(loadId("shell_game_web"));
        // The activity itself is the listener; onClick sends login button clicks to the presenter
        // and hands other views to BaseActivity.
        loginBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mGameWebView.setUserAgentString("5awH5App");
        // Cleared so that back presses do nothing until a page action sets a state.
        mGameState = null;
        mPresenter.init();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes are passed to MergeSdk after the platform handling; the lifecycle, result
        // and permission overrides below follow the same pattern.
        MergeSdk.getInstance().onMergeWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void onBackPressed() {
        // Back never calls super, so the activity is not finished here; only the login and game
        // pages post an EXIT ShellEvent, the code that onMessageEvent answers with
        // mPresenter.showExit.
        if (null != mGameState) {
            switch (mGameState) {
                case LoginPage:
                case GamePage: {
                    postMessage(new ShellEvent(ShellCode.EXIT));
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        Logger.debug("Game --> onConfigurationChanged ");
        super.onConfigurationChanged(newConfig);
        // 横竖屏切换
        MergeSdk.getInstance().onMergeConfigurationChanged(this, newConfig);
    }

    @Override
    public void onResume() {
        // Web view work is resumed only on the game page, and onPause uses the same check, so on
        // other pages the web view is left as it was.
        if (null != mGameWebView && mGameState == GameState.GamePage) {
            mGameWebView.onResume();
            mGameWebView.resumeTimers();
            mGameWebView.requestFocus();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (null != mGameWebView && mGameState == GameState.GamePage) {
            mGameWebView.onPause();
            mGameWebView.pauseTimers();
            mGameWebView.clearFocus();
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (null != loginBtn && v.getId() == loginBtn.getId()) {
            mPresenter.showLogin(this);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        if (null != mGameWebView) {
            // Removes the bridge under the same name doShowGame registered it with, before the web
            // view is destroyed.
            mGameWebView.removeJavascriptInterface("HGClientMethod");
            mGameWebView.removeAllViews();
            mGameWebView.destroy();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseMessageEvent event) {
        if (event instanceof ShellEvent) {
            Logger.debug("Game onMessageEvent --> Event : " + event);
            ShellEvent shellEvent = (ShellEvent) event;
            ShellCode shellCode = (ShellCode) event.getCode();
            // The event code selects the action; role and order events carry their payload as a
            // String in getData, which is cast directly.
            switch (shellCode) {
                case SWITCH_ACCOUNT:
                    //切换账号
                    runOnUiThread(new GameStateTask(this, 1));
                    mPresenter.logout();
                    break;
                case EXIT:
                    //退出游戏
                    mPresenter.showExit(this);
                    break;
                case SUBMIT_ROLE_INFO:
                    //上传角色
                    mPresenter.operationSubmitRoleInfo(this, (String) shellEvent.getData());
                    break;
                case ORDER_PAY:
                    //订单支付
                    mPresenter.showPay(this, (String) shellEvent.getData());
                    break;
                case ORDER_PAY_STATUS:
                    //订单支付结果
                    try {
                        // The payload must be a JSON object string; optInt and optString give 0
                        // and an empty string for missing keys, e.g. {"status":1,"orderId":"A1"}
                        // yields 1 and "A1". Malformed JSON or a payload that is not a String
                        // lands in the catch, is logged, and nothing is dispatched.
                        JSONObject jsonObject = new JSONObject((String) shellEvent.getData());
                        int status = jsonObject.optInt("status");
                        String orderId = jsonObject.optString("orderId");
                        runOnUiThread(new DispatchRunnable(status, 7, this, orderId));
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                    break;
                default:
                    break;
            }
        } else {
            super.onMessageEvent(event);
        }
    }

    @Override
    public void updateLoadingProgress(int progress) {
        // Each View method below only posts a task through runOnUiThread, which runs it at once on
        // the UI thread and queues it from any other thread, so callers need not be on the UI
        // thread.
        runOnUiThread(new ProgressTask(this, progress, 5));
    }

    @Override
    public void showSplashPage() {
        runOnUiThread(new GameStateTask(this, 3));
    }

    @Override
    public void showHealthPage() {
        runOnUiThread(new GameStateTask(this, 5));
    }

    @Override
    public void showLoginPage() {
        runOnUiThread(new GameStateTask(this, 8));
    }

    @Override
    public void showLoadingPage() {
        runOnUiThread(new GameStateTask(this, 2));
    }

    @Override
    public void showGamePage(UserAccount userAccount) {
        runOnUiThread(new SwitchRunnable(7, this, userAccount));
    }

    private void doUpdateLoadingProgress(int progress) {
        // Progress applies only while the bar is visible, which initLayoutState allows only on the
        // loading page, and only for 1 to 100; e.g. 42 sets the bar to 42 and the text to "42%",
        // while 0 or 150 are dropped.
        if (null != mProgressBar && mProgressBar.getVisibility() == View.VISIBLE) {
            if (progress > 0 && progress <= 100) {
                mProgressBar.setProgress(progress);
                progressTv.setText(progress + "%");
            }
        }
    }

    private void doShowLoginBtn() {
        // Guarded so that a late call after leaving the login page cannot show the button over
        // another page.
        if (mGameState == GameState.LoginPage) {
            loginBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoginBtn() {
        runOnUiThread(new GameStateTask(this, 6));
    }

    private void doHideLoginBtn() {
        loginBtn.setVisibility(View.GONE);
    }

    @Override
    public void hideLoginBtn() {
        runOnUiThread(new GameStateTask(this, 4));
    }

    private void doShowSplash() {
        // State is set first because initBackgroundImageResource and initLayoutState both switch
        // on it; the presenter operation runs only after the views are updated.
        mGameState = GameState.SplashPage;
        initBackgroundImageResource();
        initLayoutState();
        mPresenter.operationSplash(this);
    }

    private void doShowHealth() {
        mGameState = GameState.HealthPage;
        initBackgroundImageResource();
        initLayoutState();
        mPresenter.operationHealth(this);
    }

    private void doShowLoginPageOnUiThread() {
        // Posts one more GameStateTask through runOnUiThread instead of changing the state
        // directly.
        runOnUiThread(new GameStateTask(this, 7));
    }

    private void doShowLoginState() {
        // Unlike the other page actions, this one calls no presenter operation; it fills the
        // version text and schedules a follow-up task.
        mGameState = GameState.LoginPage;
        initBackgroundImageResource();
        initLayoutState();
        // The G part holds versionCode and VERSION_NAME, e.g. versionCode 12 and name 1.0 give the
        // label plus "G12:1.0&"; if the package lookup throws, only the bare label remains before
        // ShellUtils.concat is called with the B1.2.2&M and SDK-version part.
        String version = "版本信息:G";
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = version + info.versionCode + ":" + BuildConfig.VERSION_NAME + "&";
        } catch (Exception e) {
            Logger.error(e);
            version = "版本信息:";
        }
        version = ShellUtils.concat(version, "B" + "1.2.2" + "&M" + Constants.SDK_VERSION);
        versionTv.setText(version);
        // A GameStateTask with code 0 is scheduled on ThreadPoolManager 500 ms after the login
        // page is laid out, not run immediately.
        ThreadPoolManager.getInstance().scheduleTask(new GameStateTask(this, 0), 500L, TimeUnit.MILLISECONDS);
    }

    private void doShowLogin() {
        mPresenter.showLogin(this);
    }

    private void doLogout() {
        mGameWebView.callLogout();
    }

    private void doPayResult(int status, String orderId) {
        mGameWebView.callPayResult(status, orderId);
    }

    private void doShowLoading() {
        // Same sequence as the splash page; this is the only page on which doUpdateLoadingProgress
        // takes effect, since only here is the bar visible.
        mGameState = GameState.LoadingPage;
        initBackgroundImageResource();
        initLayoutState();
        mPresenter.operationLoading(this);
    }

    private void doShowGame(UserAccount userAccount) {
        mGameState = GameState.GamePage;
        initBackgroundImageResource();
        initLayoutState();
        boolean urlState = userAccount.getUrl().startsWith("http") || userAccount.getUrl().startsWith("https");
        if (urlState) {
            // The bridge is registered before loadUrl so the page can reach HGClientMethod as it
            // loads; onDestroy removes it by the same name.
            mGameWebView.addJavascriptInterface(new GameJavaScriptBridge(this, userAccount), "HGClientMethod");
            mGameWebView.loadUrl(userAccount.getUrl());
        } else {
            // On a bad URL the state is already GamePage; showLoginPage posts the return to the
            // login page, the web view is cleared and a toast reports the link configuration
            // error.
            showLoginPage();
            mGameWebView.clearWebView();
            toastMessage("游戏链接配置异常，请联系客服");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存数据
        MergeSdk.getInstance().onMergeSaveInstanceState(this, outState);
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        // 数据重置
        MergeSdk.getInstance().onMergeRestoreInstanceState(this, savedInstanceState, persistentState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 接收新的意图
        MergeSdk.getInstance().onMergeNewIntent(this, intent);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // 重新开始
        MergeSdk.getInstance().onMergeRestart(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回数据
        MergeSdk.getInstance().onMergeActivityResult(this, requestCode, resultCode, data);
        // Results go to both MergeSdk and BstSDKManager, in that order.
        BstSDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 授权结果
        MergeSdk.getInstance().onMergeRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
