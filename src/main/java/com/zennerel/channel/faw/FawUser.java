package com.zennerel.channel.faw;

import android.app.Activity;

import com.cynovia.project.AccountTaskRunnable;
import com.cynovia.project.AppLifecycleCallbacks;
import com.cynovia.project.ShellUtils;
import com.cynovia.project.DatabaseHelper;
import com.cynovia.project.DialogManager;
import com.cynovia.project.EventTracker;
import com.cynovia.project.FawSdkManager;
import com.cynovia.project.FloatViewController;
import com.cynovia.project.FloatViewRunnable;
import com.cynovia.project.MergeTask;
import com.cynovia.project.RequestClient;
import com.cynovia.project.SdkActionTask;
import com.faw.sdk.interfaces.listener.IChannelListener;
import com.faw.sdk.models.SdkConfigInfo;
import com.faw.sdk.models.account.ResultAccount;
import com.faw.sdk.models.extraData.FawUserExtraData;
import com.faw.sdk.models.operation.RealNameOperationType;
import com.faw.sdk.models.ui.realname.RealNameConfig;
import com.zennerel.sdk.channel.ChannelProxyUser;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergeUserExtraData;
import com.zennerel.sdk.utils.Logger;

import org.json.JSONObject;

/**
 * The merge channel over the faw SDK (FawSdkManager and its dialogs): init starts the faw layer on
 * the game activity, and the faw SDK's IChannelListener results are handed to the merge layer
 * through the ChannelProxyUser callbacks. A faw build names this class as user plugin in
 * merge_plugin_config.xml.
 */
public class FawUser extends ChannelProxyUser {

    private static volatile FawUser instance = null;

    public static FawUser getInstance() {
        if (instance == null) {
            synchronized (FawUser.class) {
                if (instance == null) {
                    instance = new FawUser();
                }
            }
        }
        return instance;
    }

    /**
     * 描述：初始化 , the channel config carries the faw game's gameId and gameName.
     */
    @Override
    public void initChannelSdk(JSONObject jsonObject) {
        Logger.debug("Faw --> initChannelSdk , " + jsonObject);
        Activity activity = mActivity;
        FawSdkManager manager = FawSdkManager.getInstance();
        manager.activity = activity;
        manager.sdkConfig = new SdkConfigInfo(jsonObject.optString("gameId", ""), jsonObject.optString("gameName", ""));
        manager.channelListener = new ChannelListener(this);

        DialogManager dialogManager = DialogManager.getInstance();
        dialogManager.activity = activity;
        FloatViewController floatViewController = FloatViewController.getInstance();
        floatViewController.activity = activity;
        floatViewController.windowManager = activity.getWindowManager();
        // the ball and its drag-to-hide strip, shown after login
        activity.runOnUiThread(new FloatViewRunnable(floatViewController, 4));

        EventTracker.instance.initialized = true;
        RequestClient.getInstance().init(activity, manager.sdkConfig.getGameId());
        DatabaseHelper.getInstance().init(activity);
        activity.getApplication().registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(0, manager));

        // 回调 SDK 初始化成功
        activity.runOnUiThread(new AccountTaskRunnable(manager, 0));
    }

    /**
     * 描述：登录 , continued on the UI thread by SdkActionTask 7 (resumeLogin).
     */
    @Override
    public void login() {
        mActivity.runOnUiThread(new SdkActionTask(7));
    }

    /**
     * Opens the login screen: the auto-login dialog when an account has logged in on this device
     * before, otherwise the one-click (phone) sign-in. Before the faw layer is initialised the
     * login fails with -2.
     */
    public static void resumeLogin() {
        FawSdkManager manager = FawSdkManager.getInstance();
        if (!manager.isInitialized()) {
            manager.notifyResult(-2, "Sdk初始化未完成");
            return;
        }
        DialogManager dialogManager = DialogManager.getInstance();
        if (DatabaseHelper.getInstance().queryLastLoginAccount() != null) {
            if (dialogManager.activity != null) {
                ShellUtils.postDialogAction(dialogManager, 23, dialogManager.activity);
            }
        } else {
            dialogManager.showPhoneAuthLogin();
        }
    }

    @Override
    public void logout() {
        FawSdkManager.getInstance().logout();
    }

    /**
     * 描述：上报用户数据 , kept as the role the heartbeat and the activities config name.
     */
    @Override
    public void submitExtraData(MergeUserExtraData mergeUserExtraData) {
        Logger.debug("Faw --> submitExtraData , " + mergeUserExtraData);
        FawUserExtraData extraData = new FawUserExtraData();
        extraData.setServerId(mergeUserExtraData.getServerId());
        extraData.setServerName(mergeUserExtraData.getServerName());
        extraData.setRoleId(mergeUserExtraData.getRoleId());
        extraData.setRoleName(mergeUserExtraData.getRoleName());
        extraData.setRoleLevel(mergeUserExtraData.getRoleLevel());
        FawSdkManager.getInstance().userExtraData = extraData;
    }

    /**
     * 描述：实名制认证 , shows the account's real-name state (or asks for it).
     */
    @Override
    public void realName(JSONObject args) {
        FawSdkManager manager = FawSdkManager.getInstance();
        if (!manager.isLoggedIn()) {
            Logger.warn("Faw --> realName , 账号尚未登录");
            return;
        }
        manager.realNameOperation(new RealNameConfig(RealNameOperationType.RealNameInfo));
    }

    @Override
    public void exitGame(Activity activity) {
        activity.runOnUiThread(new AccountTaskRunnable(FawSdkManager.getInstance(), 3));
    }

    @Override
    public boolean supportLogoutMethod() {
        return true;
    }

    @Override
    public boolean supportRealNameMethod() {
        return true;
    }

    @Override
    public boolean supportExitGameMethod() {
        return true;
    }

    /**
     * The faw SDK's results as merge channel callbacks. Pay errors (-3, -4) become the merge
     * layer's pay failure 404104; other codes pass on as they are.
     */
    static final class ChannelListener implements IChannelListener {

        final FawUser user;

        ChannelListener(FawUser user) {
            this.user = user;
        }

        @Override
        public void onInit() {
            user.onChannelInit();
        }

        @Override
        public void onResult(int code, String message) {
            if (code == -3 || code == -4) {
                user.onChannelResult(404104, "Code : " + code + " , Message : " + message);
            } else {
                user.onChannelResult(code, message);
            }
        }

        @Override
        public void onLoginResult(ResultAccount resultAccount) {
            Logger.debug("Faw --> Login Success : " + resultAccount);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", resultAccount.getUid());
                jsonObject.put("userName", resultAccount.getUsername());
                jsonObject.put("token", resultAccount.getToken());
                user.onChannelLoginResult(jsonObject);
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        @Override
        public void onLogout() {
            user.onChannelLogoutResult();
        }

        @Override
        public void onPayResult(String cpOrderId) {
            user.onChannelPayResult(cpOrderId);
        }

        /**
         * The faw layer has reset itself; the merge layer ends the game session (MergeTask 5).
         */
        @Override
        public void onExitResult() {
            user.mActivity.runOnUiThread(new MergeTask(MergeManager.getInstance(), 5));
        }
    }
}
