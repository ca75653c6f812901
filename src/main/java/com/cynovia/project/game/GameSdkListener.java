/*
 * Receives MergeSdk callbacks and applies them to the GamePresenter it was built with, working
 * directly on that presenter's view, activity, progress, ticker and current user. Init success
 * stops the loading ticker, records crash-report details and, after one second, posts a view
 * action to the UI thread. Error codes become toasts with a Chinese prefix and restore the login
 * button. Login fills the presenter's current user, logout clears it, a successful payment is
 * forwarded as a ShellEvent, and exit ends the process.
 */
package com.cynovia.project.game;

import android.os.Handler;
import android.os.Looper;

import com.crash.base.CrashReportManager;
import com.zennerel.sdk.MergeSdk;
import com.zennerel.sdk.interfaces.IMergeListener;
import com.zennerel.sdk.models.MergeUserResult;
import com.zennerel.sdk.models.MetaData;
import com.sdk.common.manager.ThreadPoolManager;
import com.sdk.common.utils.MetaDataUtils;
import com.cynovia.base.models.account.UserAccount;
import com.cynovia.base.models.event.ShellCode;
import com.cynovia.base.models.event.ShellEvent;
import com.cynovia.project.utils.Logger;
import com.cynovia.project.ViewActionRunnable;
import com.cynovia.project.ShellUtils;
import com.cynovia.project.BuildConfig;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

class GameSdkListener implements IMergeListener {

    final GamePresenter presenter;

    public GameSdkListener(GamePresenter presenter) {
        this.presenter = presenter;
    }

    // Called by the delayed task scheduled in onInit
    public static void invokeOnInit(GameSdkListener listener) {
        listener.postViewAction();
    }

    /**
     * invokeOnInit runs on a pool thread, so view action 2 is handed to the UI thread before it
     * touches the view.
     */
    private void postViewAction() {
        presenter.mActivity.runOnUiThread(new ViewActionRunnable(presenter.mView, 2));
    }

    /**
     * 结果码回调
     * Callback for SDK result codes.
     *
     * @param resultCode Result code
     * @param result     Result
     */
    @Override
    public void onResult(int resultCode, final String result) {
        Logger.warn("Code : " + resultCode + " , Message : " + result);
        // Codes not listed below keep the raw result as the message.
        String message = result;
        switch (resultCode) {
            case 404101: {
                message = ShellUtils.withPrefix(result, "初始化失败 , ", message);
                // An init failure late in loading (progress 81..99) still jumps the bar to 100
                // and, 500 ms later on the main looper, runs view action 3. At 80 or below the bar
                // stays where it is.
                if (presenter.loadingProgress > 80 && presenter.loadingProgress < 100) {
                    presenter.mView.updateLoadingProgress(100);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new ViewActionRunnable(presenter.mView, 3), 500);
                }
                break;
            }
            case 404102: {
                message = ShellUtils.withPrefix(result, "注册失败 , ", message);
                break;
            }
            case 404103: {
                message = ShellUtils.withPrefix(result, "登录失败 , ", message);
                break;
            }
            case 404104: {
                message = ShellUtils.withPrefix(result, "支付失败 , ", message);
                break;
            }
            case 404105: {
                message = ShellUtils.withPrefix(result, "校验失败 , ", message);
                break;
            }
            case 404106: {
                message = ShellUtils.withPrefix(result, "退出当前账号失败 , ", message);
                break;
            }
            case 404107: {
                message = ShellUtils.withPrefix(result, "实名认证失败 , ", message);
                break;
            }
            case 404108: {
                message = ShellUtils.withPrefix(result, "游戏角色信息提交失败 , ", message);
                break;
            }
            case 4041041: {
                message = ShellUtils.withPrefix(result, "支付取消 , ", message);
                break;
            }
            case 4041031: {
                message = ShellUtils.withPrefix(result, "用户尚未登录 , ", message);
                break;
            }
            case 4041032: {
                message = ShellUtils.withPrefix(result, "登录取消 , ", message);
                break;
            }
            case 4041033: {
                message = ShellUtils.withPrefix(result, "用户已登录 , ", message);
                break;
            }
            default: {
                break;
            }
        }
        // Every code, including unlisted ones, brings back the login button that showLogin hid and
        // then shows the message.
        presenter.mView.showLoginBtn();
        presenter.mView.toastMessage(message);
    }

    /**
     * 初始化成功回调
     * Callback for successful SDK initialization.
     */
    @Override
    public void onInit() {
        presenter.mView.toastMessage("初始化成功");
        // Stops the one-second ticker from operationLoading, so the bar is fixed at 100 however
        // far it had got.
        ThreadPoolManager.getInstance().cancelScheduledTask(presenter.mLoginPageFuture);
        presenter.mView.updateLoadingProgress(100);

        CrashReportManager.getInstance().setAppChannelInfo("Shell5aw");
        CrashReportManager.getInstance().setAppVersion(BuildConfig.VERSION_NAME);
        CrashReportManager.getInstance().uploadExtensionInfo("Web", "1.1.0");

        // One second later, a ThreadDispatchRunnable of kind 0 calls invokeOnInit, which posts
        // view action 2 to the UI thread.
        ThreadPoolManager.getInstance().scheduleTask(new ThreadDispatchRunnable(0, this), 1, TimeUnit.SECONDS);
    }

    /**
     * 支付结果回调
     * 仅支付成功有回调通知
     * 支付失败与取消，会有错误码onResult回调
     * The callback notification is returned only when the payment is successful.
     * For failed or cancelled payments, the onResult callback will provide the error code.
     *
     * @param cpOrder 游戏支付订单号
     *                Game payment order number
     */
    @Override
    public void onPayResult(String cpOrder) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only a successful payment reaches here, so status is always "1" and the order id is
            // the cpOrder the SDK hands back.
            jsonObject.put("status", "1");
            jsonObject.put("orderId", cpOrder);
            presenter.postMessage(new ShellEvent(ShellCode.ORDER_PAY_STATUS, jsonObject.toString()));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 登录结果回调
     * Callback for login result.
     *
     * @param user 用户信息
     */
    @Override
    public void onLoginResult(MergeUserResult user) {
        // A fresh account replaces any earlier one. Its user id is what operationSubmitRoleInfo
        // and handlePay compare incoming JSON against.
        presenter.mCurrentUser = new UserAccount();
        presenter.mCurrentUser.setUserId(user.getUserId());
        presenter.mCurrentUser.setUsername(user.getUserName());
        presenter.mCurrentUser.setUrl(MergeSdk.getInstance().getGameUrl());
        presenter.mCurrentUser.setChannelId("26");
        // The sub-channel comes from manifest meta-data, defaulting to "0" when absent; the
        // channel id is fixed at "26".
        presenter.mCurrentUser.setSubChannel(MetaDataUtils.loadMetaDataValue(presenter.mActivity, MetaData.SUB_CHANNEL_ID, "0"));
        presenter.mView.showGamePage(presenter.mCurrentUser);
    }

    /**
     * 角色信息上报成功回调
     * Callback after successfully reporting role information.
     *
     * @param data 返回数据
     *             Return data
     */
    @Override
    public void onSubmitRoleInfoResult(String data) {
        Logger.debug("角色信息上报成功 , " + data);
    }

    /**
     * 退出结果回调
     * Callback for game exit.
     */
    @Override
    public void onExitResult() {
        presenter.mActivity.finish();
        presenter.mActivity.overridePendingTransition(0, 0);
        // After the activity finishes without a transition animation, the whole process is
        // terminated with status 0.
        System.exit(0);
    }

    /**
     * 登出回调
     * Callback for logout.
     */
    @Override
    public void onLogout() {
        // Clearing the user lets showLogin start a new login. Later role reports and payments then
        // throw at the account check and are logged.
        presenter.mCurrentUser = null;
        presenter.mView.showLoginPage();
    }
}
