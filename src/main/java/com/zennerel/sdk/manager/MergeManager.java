package com.zennerel.sdk.manager;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.cynovia.project.AppLifecycleCallbacks;
import com.cynovia.project.ChannelPayPlugin;
import com.cynovia.project.MergeApiCallback;
import com.cynovia.project.MergeTask;
import com.cynovia.project.MergeUserPlugin;
import com.cynovia.project.PluginRegistry;
import com.cynovia.project.SdkActionTask;
import com.cynovia.project.SdkCallbackHub;
import com.cynovia.project.SwitchPayPlugin;
import com.pillow.ui.loading.LoadingDialog;
import com.sdk.common.manager.ThreadPoolManager;
import com.sdk.common.utils.MetaDataUtils;
import com.sdk.common.utils.SharedPreferencesUtils;
import com.zennerel.sdk.channel.ChannelProxyApplication;
import com.zennerel.sdk.interfaces.IMergeListener;
import com.zennerel.sdk.interfaces.api.IApiCallback;
import com.zennerel.sdk.interfaces.channel.IChannelLoginResultCallback;
import com.cynovia.project.DispatchRunnable;
import com.zennerel.sdk.models.Constants;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.models.MergeUserExtraData;
import com.zennerel.sdk.models.MergeUserResult;
import com.zennerel.sdk.models.MetaData;
import com.zennerel.sdk.models.config.MergeChannelConfig;
import com.zennerel.sdk.models.config.MergeUpdateConfig;
import com.zennerel.sdk.models.params.PropertiesParams;
import com.zennerel.sdk.models.params.UserParams;
import com.zennerel.sdk.utils.Logger;

import java.util.Iterator;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * The aggregation SDK's core: its state, and the steps of init, login, role report, pay, logout,
 * exit and heartbeat. Requests go to https://&lt;host&gt;.&lt;domain&gt;/&lt;name&gt;/&lt;game id&gt;/&lt;channel&gt;/&lt;sub
 * channel&gt; (MergeConfigs.getDomain); results reach the game's IMergeListener on the UI thread.
 */
public class MergeManager {

    private static volatile MergeManager instance;

    public static MergeManager getInstance() {
        if (instance == null) {
            synchronized (MergeManager.class) {
                if (instance == null) {
                    instance = new MergeManager();
                }
            }
        }
        return instance;
    }

    // region flags

    public static boolean isInit;
    /**
     * Nothing here sets it; MergeTask 5 clears it at exit.
     */
    public static boolean isInitExtraInit;
    /**
     * Set while an init runs (usinit and the channel's init), so a second init is not started.
     */
    public static boolean initRunning;
    /**
     * Set when the user signs in through the channel SDK; the heartbeat then names the SDK
     * channel instead of the package's event channel.
     */
    public static boolean isLogin;
    /**
     * Set from the order request until the channel's pay result.
     */
    public static boolean isPay;
    public static boolean isAccountReal;
    /**
     * The isOfflineGame meta-data: an offline game pays without a signed-in user.
     */
    public static boolean isOffline;
    /**
     * Set when usinit names another sign-in channel than the package's own.
     */
    public static boolean isSwitchLogin;
    /**
     * The gameEmergency meta-data: the emergency module and its account values are used.
     */
    public static boolean emergencyEnabled;
    /**
     * The isShellGame meta-data: the login answer's extension holds the game's address (see gameUrl).
     */
    public static boolean isShellGame;

    public boolean firstPluginEnabled;
    public boolean secondPluginEnabled;
    public boolean sdkCallbackPluginEnabled;
    public boolean fourthPluginEnabled;
    public boolean fifthPluginEnabled;
    public boolean switchPayPluginEnabled;

    // endregion

    public IMergeListener iMergeListener;
    public Activity gameActivity;
    public String mergeAppId;
    public MergeChannelConfig channelConfig;
    public PropertiesParams propertiesParams;
    public MergeUpdateConfig updateConfig;

    /**
     * The user of the last login check, and loginData its raw answer.
     */
    public UserParams currentUser;
    public String loginData;
    /**
     * The decoded extension of the checked user: the game's address for a shell game.
     */
    public String gameUrl;
    /**
     * The signed-in user's id, cleared at logout and exit.
     */
    public String userID;
    public String productId;
    public MergeUserExtraData userExtraData;
    public MergePayParams currentPayParams;

    /**
     * The waiting dialog of a request; MergeTask 1 closes it.
     */
    public Dialog resultDialog;
    public ScheduledExecutorService scheduledExecutorService;

    /**
     * The application whose events the channel's application proxy and the plugin lifecycle get.
     */
    private Application attachedApplication;

    public void setSdkListener(IMergeListener listener) {
        this.iMergeListener = listener;
    }

    public Activity getGameActivity() {
        return gameActivity;
    }

    public UserParams getCurrentUser() {
        return currentUser;
    }

    public MergeUserExtraData getUserExtraData() {
        return userExtraData;
    }

    public MergePayParams getCurrentPayParams() {
        return currentPayParams;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    // region init

    public void initSdk(Activity activity, String gameId, String gameKey) {
        Logger.log("初始化 , Game Id : " + gameId + " , Sdk Version : " + Constants.SDK_VERSION);
        this.gameActivity = activity;
        this.mergeAppId = gameId;
        ApiManager.getInstance().context = activity.getApplicationContext();
        propertiesParams = new PropertiesParams(activity);

        int localChannelId = 0;
        if (propertiesParams.containsKey("CHANNEL_ID")) {
            localChannelId = Integer.parseInt(propertiesParams.getValue("CHANNEL_ID").trim());
        }
        channelConfig = new MergeChannelConfig(localChannelId,
                MetaDataUtils.loadMetaDataValue(activity, MetaData.SUB_CHANNEL_ID, "0"));
        isOffline = MetaDataUtils.loadMetaDataValue(activity, MetaData.IS_OFFLINE_GAME, false);
        emergencyEnabled = MetaDataUtils.loadMetaDataValue(activity, MetaData.GAME_EMERGENCY, false);
        isShellGame = MetaDataUtils.loadMetaDataValue(activity, MetaData.IS_SHELL_GAME, false);

        attachApplication(activity);

        if (isRunningTest(activity)) {
            // The dialog's confirm (or its timer) goes on with onRunningTestConfirmed.
            activity.runOnUiThread(new MergeTask(this, 6));
        } else {
            resumeInit();
        }
    }

    /**
     * Hands the application's events to the channel's application proxy and the activity events to
     * the plugin lifecycle, once per application.
     */
    private void attachApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == attachedApplication) {
            return;
        }
        attachedApplication = application;
        application.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(1, this));
        ChannelProxyApplication channelApplication = PluginRegistry.getInstance().channelApplication;
        if (channelApplication != null) {
            Bundle metaData = null;
            try {
                metaData = application.getPackageManager()
                        .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (Exception e) {
                Logger.error(e);
            }
            channelApplication.onProxyAttachBaseContext(application, application.getBaseContext());
            channelApplication.onProxyCreate(application, application.getBaseContext(), metaData);
            application.registerComponentCallbacks(channelApplication);
        }
    }

    private static boolean isRunningTest(Context context) {
        String[] keys = {MetaData.IS_RUNNING_TEST_CHANNEL, MetaData.IS_RUNNING_TEST_ADVERTISE,
                MetaData.IS_RUNNING_TEST_GAME, MetaData.IS_RUNNING_TEST_MSA, MetaData.IS_RUNNING_TEST_ISSUE,
                MetaData.IS_RUNNING_TEST_CRASH, MetaData.IS_RUNNING_TEST_IMPL, MetaData.IS_RUNNING_TEST_MERGE};
        for (String key : keys) {
            if (MetaDataUtils.loadMetaDataValue(context, key, false)) {
                Logger.warn("运行测试状态 : " + key);
                return true;
            }
        }
        return false;
    }

    public void onRunningTestConfirmed() {
        ThreadPoolManager.getInstance().execute(new SdkActionTask(8));
    }

    /**
     * Posts usinit (MergeTask 3); its answer inits the plugins and the channel.
     */
    public void resumeInit() {
        if (initRunning) {
            Logger.warn("初始化进行中");
            return;
        }
        initRunning = true;
        gameActivity.runOnUiThread(new MergeTask(this, 3));
    }

    /**
     * Sets the plugin switches after usinit answered.
     */
    public static void applyChannelConfig(MergeManager manager) {
        PluginRegistry registry = PluginRegistry.getInstance();
        manager.firstPluginEnabled = registry.hasPlugin(1);
        manager.secondPluginEnabled = registry.hasPlugin(2);
        manager.sdkCallbackPluginEnabled = emergencyEnabled;
        manager.fourthPluginEnabled = registry.hasPlugin(4);
        manager.fifthPluginEnabled = registry.hasPlugin(5);
        manager.switchPayPluginEnabled = registry.hasPlugin(10);
        Logger.debug("Channel Config : " + manager.channelConfig.getConfigData()
                + " , Switch Pay : " + manager.switchPayPluginEnabled);
    }

    public void onChannelInit() {
        isInit = true;
        initRunning = false;
        if (!SharedPreferencesUtils.loadCacheData(gameActivity, Constants.ShareFileName, "isAppActive", false)) {
            try {
                post("usevent", "active", channelConfig.getEventChannelId(), channelConfig.getEventSubChannelId(),
                        commonParams(), new MergeApiCallback(this, 2));
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        gameActivity.runOnUiThread(new MergeTask(this, 4));
    }

    public void onChannelResult(int code, String message) {
        if (code == 404101) {
            initRunning = false;
        } else if (code == 404104) {
            isPay = false;
        }
        onResult(code, message);
    }

    // endregion

    // region login

    public void login() {
        if (userID != null) {
            onResult(4041033, "User Id : " + userID);
            return;
        }
        MergeUserPlugin.getInstance().login();
    }

    /**
     * Checks the channel's sign-in with the backend; the checked user goes to the channel's
     * callback and then to the game.
     */
    public void loginCheck(JSONObject channelData, IChannelLoginResultCallback callback) {
        isLogin = true;
        showLoadingDialog(gameActivity, "登录校验中...");
        try {
            JSONObject params = commonParams();
            Iterator<String> keys = channelData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, channelData.get(key));
            }
            post("uslogin", "uslogin", channelConfig.getSdkChannelId(), channelConfig.getSdkSubChannelId(),
                    params, new SdkCallbackHub(23, callback, this));
        } catch (Exception e) {
            Logger.error(e);
            dismissLoadingDialog();
            onResult(404103, String.valueOf(e.getMessage()));
        }
    }

    /**
     * The emergency module's own sign-in: account and password, or phone and code (a phone alone
     * asks for a code). It is checked like a channel sign-in.
     */
    public void login(String account, String password, String phone, String code, String tip) {
        isLogin = false;
        showLoadingDialog(gameActivity, tip);
        try {
            JSONObject params = commonParams();
            params.put("user", account);
            params.put("pwd", password);
            params.put("phone", phone);
            params.put("code", code);
            IChannelLoginResultCallback callback = user -> Logger.log("应急登录成功 , User Id : " + user.getUserId());
            post("uslogin", "uslogin", channelConfig.getSdkChannelId(), channelConfig.getSdkSubChannelId(),
                    params, new SdkCallbackHub(23, callback, this));
        } catch (Exception e) {
            Logger.error(e);
            dismissLoadingDialog();
            onResult(404103, String.valueOf(e.getMessage()));
        }
    }

    /**
     * The login is done: the heartbeat starts and the game gets the checked user.
     */
    public void onLoginChecked(UserParams user) {
        userID = user.getUserId();
        new MergeTask(this, 7).run();
        MergeUserResult result = new MergeUserResult(user.getUserId(), user.getUserName(), user.getToken());
        gameActivity.runOnUiThread(() -> {
            Logger.burialPoint("Sdk回调 onLoginResult");
            iMergeListener.onLoginResult(result);
            Logger.log("聚合回调外部平台渠道登录成功");
        });
    }

    public void logout() {
        if (MergeUserPlugin.getInstance().supportLogoutMethod()) {
            // The channel answers with onChannelLogoutResult.
            MergeUserPlugin.getInstance().logout();
        } else {
            gameActivity.runOnUiThread(new MergeTask(this, 0));
        }
    }

    public void onChannelLogout() {
        gameActivity.runOnUiThread(new MergeTask(this, 0));
    }

    // endregion

    // region role report

    /**
     * Reports the role to the backend, then to the channel (MergeApiCallback 3); the game hears
     * onSubmitRoleInfoResult, or 404108 when the backend refused.
     */
    public void submitExtraData(MergeUserExtraData extraData) {
        if (userID == null) {
            onResult(4041031, "角色信息上报 , " + extraData.getDataType());
            return;
        }
        this.userExtraData = extraData;
        MergeApiCallback reportCallback = new MergeApiCallback(this, 3);
        try {
            JSONObject params = commonParams();
            params.put("uid", userID);
            params.put("token", currentUser.getToken());
            params.put("dataType", String.valueOf(extraData.getDataType()));
            params.put("serverID", extraData.getServerId());
            params.put("serverName", extraData.getServerName());
            params.put("roleID", extraData.getRoleId());
            params.put("roleName", extraData.getRoleName());
            params.put("roleLevel", extraData.getRoleLevel());
            params.put("payLevel", extraData.getRoleVipLevel());
            params.put("roleCreateTime", extraData.getRoleCreateTime());
            params.put("extension", extraData.getExtension());
            post("usevent", "role", channelConfig.getSdkChannelId(), channelConfig.getSdkSubChannelId(), params,
                    new IApiCallback() {
                        @Override
                        public void onSuccess(String message, String data) {
                            reportCallback.onSuccess(message, data);
                            gameActivity.runOnUiThread(new MergeTask(MergeManager.this, 2));
                        }

                        @Override
                        public void onFailed(String error) {
                            reportCallback.onFailed(error);
                            onResult(404108, error);
                        }
                    });
        } catch (Exception e) {
            Logger.error(e);
            onResult(404108, String.valueOf(e.getMessage()));
        }
    }

    // endregion

    // region pay

    /**
     * Asks the backend for an order (SdkCallbackHub 24), which then goes to the channel's pay
     * (payOrder). showLoading shows a waiting dialog until the order request ends, whichever way.
     */
    public void pay(MergePayParams params, boolean showLoading) {
        if (userID == null && !isOffline) {
            onResult(4041031, "支付 , " + params.getProductName());
            return;
        }
        isPay = true;
        productId = params.getProductId();
        if (showLoading) {
            showLoadingDialog(gameActivity, "订单创建中...");
        }
        try {
            JSONObject body = commonParams();
            body.put("uid", userID);
            body.put("token", currentUser != null ? currentUser.getToken() : "");
            body.put("cpOrderID", params.getOrderId());
            body.put("money", Math.round(params.getPrice() * 100));
            body.put("productID", params.getProductId());
            body.put("productName", params.getProductName());
            body.put("productDesc", params.getProductDesc());
            body.put("buyNum", params.getBuyNum());
            body.put("coinNum", params.getCoinNum());
            body.put("ratio", params.getRatio());
            body.put("serverID", params.getServerId());
            body.put("serverName", params.getServerName());
            body.put("roleID", params.getRoleId());
            body.put("roleName", params.getRoleName());
            body.put("roleLevel", params.getRoleLevel());
            body.put("vip", params.getVip());
            body.put("notifyUrl", params.getPayNotifyUrl());
            body.put("extension", params.getExtension());
            body.put("channelExtension", ChannelPayPlugin.getInstance().initPayChannelExtension().toString());
            SdkCallbackHub hub = new SdkCallbackHub(24, params, this);
            post("uspay", "uspay", channelConfig.getPayChannelId(), channelConfig.getPaySubChannelId(), body,
                    new IApiCallback() {
                        @Override
                        public void onSuccess(String message, String data) {
                            dismissLoadingDialog();
                            hub.onSuccess(message, data);
                        }

                        @Override
                        public void onFailed(String error) {
                            dismissLoadingDialog();
                            hub.onFailed(error);
                        }
                    });
        } catch (Exception e) {
            Logger.error(e);
            dismissLoadingDialog();
            onResult(404104, String.valueOf(e.getMessage()));
        }
    }

    /**
     * The order is made: pay through the switch-pay plugin when the order names another channel
     * than the sign-in one and that plugin is there, else through the channel.
     */
    public static void payOrder(MergeManager manager, MergePayParams params) {
        manager.currentPayParams = params;
        Logger.debug("Order : " + params);
        if (manager.switchPayPluginEnabled
                && manager.channelConfig.getPayChannelId() != manager.channelConfig.getSdkChannelId()) {
            SwitchPayPlugin.getInstance().init(manager.gameActivity, params);
            SwitchPayPlugin.getInstance().pay(params);
        } else {
            ChannelPayPlugin.getInstance().pay(params);
        }
    }

    /**
     * The channel took the payment: it is reported, and the game hears onPayResult with its own
     * order id whatever the report answers.
     */
    public void onChannelPayResult(String data) {
        isPay = false;
        MergePayParams params = currentPayParams;
        SdkCallbackHub hub = new SdkCallbackHub(25, params.getOrderId(), this);
        try {
            JSONObject body = commonParams();
            body.put("uid", userID);
            body.put("orderID", params.getMergeOrderId());
            body.put("cpOrderID", params.getOrderId());
            body.put("money", Math.round(params.getPrice() * 100));
            body.put("channelData", data);
            post("usevent", "paid", channelConfig.getPayChannelId(), channelConfig.getPaySubChannelId(), body, hub);
        } catch (Exception e) {
            Logger.error(e);
            hub.onFailed(String.valueOf(e.getMessage()));
        }
    }

    // endregion

    // region exit

    /**
     * A channel with its own exit takes it over; otherwise the SDK resets and the game hears
     * onExitResult (MergeTask 5).
     */
    public void exitGame(Activity activity) {
        if (MergeUserPlugin.getInstance().supportExitGameMethod()) {
            MergeUserPlugin.getInstance().exitGame(activity);
        } else {
            activity.runOnUiThread(new MergeTask(this, 5));
        }
    }

    public void cleanHeartBeat() {
        if (scheduledExecutorService != null) {
            Logger.log("--> Stop Heart Beat");
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        }
    }

    // endregion

    // region results and helpers

    /**
     * Posts the result to the game's listener on the UI thread.
     */
    public void onResult(int code, String message) {
        Logger.warn("Result Code : " + code + " , Message : " + message);
        gameActivity.runOnUiThread(new DispatchRunnable(code, 4, this, message));
    }

    public void showLoadingDialog(Activity activity, String message) {
        activity.runOnUiThread(() -> {
            if (resultDialog != null && resultDialog.isShowing()) {
                resultDialog.dismiss();
            }
            resultDialog = new LoadingDialog(activity, message);
            resultDialog.show();
        });
    }

    public void dismissLoadingDialog() {
        gameActivity.runOnUiThread(new MergeTask(this, 1));
    }

    /**
     * The device's OAID as the MSA module cached it, empty before it did.
     */
    public String getOaid(Activity activity) {
        return SharedPreferencesUtils.loadCacheData(activity, Constants.ShareFileName, "oaid", "");
    }

    public String getGameVersion() {
        try {
            return gameActivity.getPackageManager().getPackageInfo(gameActivity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Logger.error(e);
            return "";
        }
    }

    private JSONObject commonParams() throws Exception {
        return new JSONObject(ApiManager.getInstance().commonParams.toString());
    }

    private void post(String host, String name, int channelId, String subChannelId, JSONObject params, IApiCallback callback) {
        String path = name + "/" + mergeAppId + "/" + channelId + "/" + subChannelId;
        ApiManager.getInstance().post("https://" + host + "." + MergeConfigs.getDomain(gameActivity) + "/" + path,
                path, params, callback);
    }

    // endregion
}
