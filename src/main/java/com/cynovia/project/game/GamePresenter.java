/*
 * Drives a game shell screen through a fixed sequence of pages and relays the game's requests to
 * MergeSdk. init registers a GameSdkListener and shows the first page. operationHealth and
 * operationSplash each schedule a view action two seconds later. operationLoading starts a
 * one-second progress ticker while it initialises the SDK, and the SDK's callbacks stop that
 * ticker. Login sets mCurrentUser through the listener, and role reports and payments are refused
 * unless the user id in their JSON matches it. The three scheduled futures are shared with the
 * listener and are all cancelled in onDetached.
 */
package com.cynovia.project.game;

import android.app.Activity;

import com.google.gson.Gson;
import com.zennerel.sdk.MergeSdk;
import com.zennerel.sdk.models.MergeExtraDataType;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.models.MergeUserExtraData;
import com.pillow.ui.BasePresenter;
import com.sdk.common.manager.ThreadPoolManager;
import com.sdk.common.utils.MetaDataUtils;
import com.cynovia.base.models.ShellRoleInfo;
import com.cynovia.base.models.account.UserAccount;
import com.cynovia.base.models.pay.PayModel;
import com.cynovia.project.SwitchRunnable;
import com.cynovia.project.utils.Logger;
import com.cynovia.project.ViewActionRunnable;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class GamePresenter extends BasePresenter<GameContract.View> implements GameContract.Presenter {

    /**
     * Percentage shown by the loading bar. advanceLoadingProgress raises it on the ticker thread,
     * and GameSdkListener reads it when init fails. It can pass 100 on the last tick before the
     * ticker stops.
     */
    int loadingProgress;
    /**
     * Set by GameSdkListener.onLoginResult and cleared by onLogout. Null means nobody is logged
     * in, which lets showLogin go ahead and makes the account checks in role reports and payments
     * throw inside their catch blocks.
     */
    UserAccount mCurrentUser = null;
    /**
     * Package-visible so GameSdkListener.onInit can cancel it. Despite its name, it holds the
     * loading-progress ticker started in operationLoading.
     */
    ScheduledFuture<?> mLoginPageFuture;
    private ScheduledFuture<?> mSplashFuture;
    private ScheduledFuture<?> mLoadingPageFuture;

    public GamePresenter(Activity activity, GameContract.View view) {
        super(activity, view);
    }

    // Called by the periodic loading task scheduled in operationLoading
    public static void invokeOperationLoading(GamePresenter presenter) {
        presenter.advanceLoadingProgress();
    }

    // Called on the UI thread by the task posted in showPay
    public static void invokeShowPay(GamePresenter presenter, String data) {
        presenter.handlePay(data);
    }

    @Override
    public void init() {
        // Registered here, before operationLoading calls initSdk, so the listener is already in
        // place when the init result is reported.
        MergeSdk.getInstance().setSdkListener(new GameSdkListener(this));
        mView.showHealthPage();
    }

    @Override
    public void logout() {
        MergeSdk.getInstance().showLogout();
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Cancels every pending step, so no scheduled task acts on the view after it has been
        // detached.
        if (mSplashFuture != null) {
            ThreadPoolManager.getInstance().cancelScheduledTask(mSplashFuture);
        }
        if (mLoadingPageFuture != null) {
            ThreadPoolManager.getInstance().cancelScheduledTask(mLoadingPageFuture);
        }
        if (mLoginPageFuture != null) {
            ThreadPoolManager.getInstance().cancelScheduledTask(mLoginPageFuture);
        }
    }

    @Override
    public void operationHealth(Activity activity) {
        // Cancelling any earlier future first stops repeated calls from stacking two delayed
        // actions; operationSplash and operationLoading follow the same pattern.
        if (mSplashFuture != null) {
            ThreadPoolManager.getInstance().cancelScheduledTask(mSplashFuture);
        }
        mSplashFuture = ThreadPoolManager.getInstance().scheduleTask(new ViewActionRunnable(mView, 0), 2, TimeUnit.SECONDS);
    }

    @Override
    public void operationSplash(Activity activity) {
        if (mLoadingPageFuture != null) {
            ThreadPoolManager.getInstance().cancelScheduledTask(mLoadingPageFuture);
        }
        mLoadingPageFuture = ThreadPoolManager.getInstance().scheduleTask(new ViewActionRunnable(mView, 1), 2, TimeUnit.SECONDS);
    }

    @Override
    public void operationLoading(Activity activity) {
        if (mLoginPageFuture != null) {
            ThreadPoolManager.getInstance().cancelScheduledTask(mLoginPageFuture);
        }
        // Starts with no delay and ticks every second until advanceLoadingProgress reaches 100 or
        // GameSdkListener.onInit cancels it. Cancelling the previous ticker first ensures only one
        // ticker runs at a time.
        mLoginPageFuture = ThreadPoolManager.getInstance().
                scheduleAtFixedRate(new ThreadDispatchRunnable(1, this),
                        0, 1, TimeUnit.SECONDS);
        // The game id and key come from manifest meta-data, defaulting to 1 and an empty string
        // when absent.
        String gameId = String.valueOf(MetaDataUtils.loadMetaDataValue(mActivity, "ShellGameId", 1));
        String gameKey = MetaDataUtils.loadMetaDataValue(mActivity, "ShellGameKey", "");
        MergeSdk.getInstance().initSdk(mActivity, gameId, gameKey);
    }

    /**
     * nextInt(max) yields 0..max-1, and the modulo folds that into 0..max-min, so the result lies
     * in min..max. For example, with (30, 40), nextInt gives 0..39, modulo 11 gives 0..10, and
     * adding 30 gives 30..40. max must be positive and at least min.
     */
    private int getRandom(int min, int max) {
        Random random = new Random();
        return random.nextInt(max) % (max - min + 1) + min;
    }

    /**
     * Each tick adds a smaller step as the bar fills. From 0 the bar jumps to 30..40, then gains
     * 20..30 to reach 50..70, then 10..20 per tick below 75, and 0..9 per tick after that.
     */
    private void advanceLoadingProgress() {
        Random random = new Random();

        if (loadingProgress < 25) {
            loadingProgress += getRandom(30, 40);
        } else if (loadingProgress < 50) {
            loadingProgress += getRandom(20, 30);
        } else if (loadingProgress < 75) {
            loadingProgress += getRandom(10, 20);
        } else {
            // The local Random is used only in this last stage; the earlier stages go through
            // getRandom.
            loadingProgress += random.nextInt(10);
        }

        mView.updateLoadingProgress(loadingProgress);

        Logger.debug("Loading Progress : " + loadingProgress);

        // An overshoot such as 104 is sent to the view first, then corrected to 100 once the
        // ticker has been cancelled.
        if (loadingProgress >= 100) {
            ThreadPoolManager.getInstance().cancelScheduledTask(mLoginPageFuture);
            mView.updateLoadingProgress(100);
        }
    }

    @Override
    public void operationSubmitRoleInfo(Activity activity, String data) {
        try {
            JSONObject dataJson = new JSONObject(data);
            Logger.debug("Data Json : " + dataJson);
            // optInt returns 0 when dataType is missing. A value of 0, or any value outside 1..5,
            // leaves the data type unset, but the report is still submitted.
            int dataType = dataJson.optInt("dataType");

            UserAccount account = new Gson().fromJson(dataJson.optString("user"), UserAccount.class);
            Logger.debug("UserAccount : " + account);

            ShellRoleInfo roleInfo = new Gson().fromJson(dataJson.optString("role"), ShellRoleInfo.class);
            Logger.debug("Role Info : " + roleInfo);

            // A report whose user id differs from the logged-in account is refused with a toast.
            // When nobody is logged in, mCurrentUser is null, and the resulting exception is
            // caught and logged below.
            if (!Objects.equals(mCurrentUser.getUserId(), account.getUserId())) {
                mView.toastMessage("角色数据上报失败，账号异常");
                return;
            }

            MergeUserExtraData extraData = new MergeUserExtraData();

            switch (dataType) {
                case 1: {
                    extraData.setDataType(MergeExtraDataType.SelectServer);
                    break;
                }
                case 2: {
                    extraData.setDataType(MergeExtraDataType.CreateRole);
                    break;
                }
                case 3: {
                    extraData.setDataType(MergeExtraDataType.EnterGame);
                    break;
                }
                case 4: {
                    extraData.setDataType(MergeExtraDataType.LevelUp);
                    break;
                }
                case 5: {
                    extraData.setDataType(MergeExtraDataType.ExitGame);
                    break;
                }
            }

            extraData.setExtension(roleInfo.getExtension());
            extraData.setRoleId(roleInfo.getRoleId());
            extraData.setRoleName(roleInfo.getRoleName());
            extraData.setRoleLevel(roleInfo.getRoleLevel());
            extraData.setRoleCreateTime(roleInfo.getRoleCreateTime());
            extraData.setRoleVipLevel(roleInfo.getRoleVipLevel());
            extraData.setServerId(roleInfo.getServerId());
            extraData.setServerName(roleInfo.getServerName());
            MergeSdk.getInstance().submitExtraData(extraData);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Reached through showPay on the UI thread. It checks the "user" JSON against mCurrentUser in
     * the same way as operationSubmitRoleInfo.
     */
    private void handlePay(String data) {
        try {
            JSONObject dataJson = new JSONObject(data);
            UserAccount account = new Gson().fromJson(dataJson.optString("user"), UserAccount.class);
            Logger.debug("UserAccount : " + account);

            PayModel payModel = new Gson().fromJson(dataJson.optString("pay"), PayModel.class);
            Logger.debug("PayModel : " + payModel);

            if (!Objects.equals(mCurrentUser.getUserId(), account.getUserId())) {
                mView.toastMessage("支付失败，账号异常");
                return;
            }

            MergePayParams mergePayParams = new MergePayParams();
            mergePayParams.setCoinNum(payModel.getCoinNumber());
            mergePayParams.setRatio(payModel.getRatio());
            mergePayParams.setProductId(payModel.getProductId());
            mergePayParams.setProductName(payModel.getProductName());
            mergePayParams.setProductDesc(payModel.getProductDesc());
            // The price arrives as an integer string in hundredths and is sent as a float, so
            // "648" becomes 6.48. A non-integer string throws NumberFormatException, and the
            // payment is logged and dropped.
            mergePayParams.setPrice(Integer.parseInt(payModel.getPrice()) / 100.0F);
            mergePayParams.setBuyNum(payModel.getProductNumber());
            mergePayParams.setRoleId(payModel.getRoleId());
            mergePayParams.setRoleName(payModel.getRoleName());
            mergePayParams.setRoleLevel(payModel.getRoleLevel());
            mergePayParams.setServerId(payModel.getServerId());
            mergePayParams.setServerName(payModel.getServerName());
            mergePayParams.setVip(payModel.getRoleVipLevel());
            mergePayParams.setPayNotifyUrl(payModel.getNotifyUrl());
            mergePayParams.setExtension(payModel.getExtension());
            // The game's order id is passed through unchanged; GameSdkListener.onPayResult later
            // reports it back with status "1".
            mergePayParams.setOrderId(payModel.getCpOrder());
            MergeSdk.getInstance().showPay(mergePayParams, true);
        } catch (Exception e) {
            Logger.error("调用支付异常", e);
        }
    }

    @Override
    public void showPay(Activity activity, String data) {
        // The posted task does the parsing and the SDK payment call on the UI thread, not on the
        // calling thread.
        mActivity.runOnUiThread(new SwitchRunnable(8, this, data));
    }

    @Override
    public void showExit(Activity activity) {
        // The exit result arrives in GameSdkListener.onExitResult, which ends the process.
        MergeSdk.getInstance().showExitGame(activity);
    }

    @Override
    public void showLogin(Activity activity) {
        Logger.debug("showLogin --> Current User : " + mCurrentUser);
        // If a user is already logged in, no second login is started. The login button hidden
        // below is shown again by GameSdkListener.onResult for any result code.
        if (mCurrentUser != null) {
            return;
        }
        mView.hideLoginBtn();
        MergeSdk.getInstance().showLogin();
    }
}
