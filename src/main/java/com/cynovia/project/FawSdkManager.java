/*
 * Holds the process-wide SDK session in a lazily created singleton: the host activity, configs,
 * the logged-in account and order data. It drives login, payment, logout and activity or VIP
 * loading from that state. Login runs handleLogin, then checkBindingPhone, then realNameOperation,
 * ending in a dialog or the login-success task. Payment runs pay, then either realNameOperation or
 * requestPayChannel directly. Most operations post to activity's UI thread or dereference
 * userAccount without checks. Network calls share RequestClient, whose requestParams map each
 * caller replaces before filling it.
 */
package com.cynovia.project;

import android.app.Activity;
import android.widget.Toast;

import com.faw.sdk.interfaces.listener.IChannelListener;
import com.faw.sdk.models.SdkConfigInfo;
import com.faw.sdk.models.account.UserAccount;
import com.faw.sdk.models.account.VipInfo;
import com.faw.sdk.models.activities.ActivitiesConfig;
import com.faw.sdk.models.activities.ActivitiesType;
import com.faw.sdk.models.extraData.FawUserExtraData;
import com.faw.sdk.models.operation.BindingPhoneOperationType;
import com.faw.sdk.models.operation.RealNameOperationType;
import com.faw.sdk.models.packet.RedPacketConfig;
import com.faw.sdk.models.packet.timed.TimedPacketConfigModel;
import com.faw.sdk.models.sql.SqlUserAccount;
import com.faw.sdk.models.ui.phone.binding.PhoneBindingConfig;
import com.faw.sdk.models.ui.realname.RealNameConfig;
import com.faw.sdk.utils.Logger;
import com.google.gson.Gson;
import com.impl.base.manager.ImplManager;
import com.impl.base.models.ReportType;
import com.sdk.common.manager.ThreadPoolManager;
import com.sdk.common.utils.MetaDataUtils;
import com.sdk.common.utils.SharedPreferencesUtils;
import com.sdk.pay.models.OrderInfo;

import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONObject;

public final class FawSdkManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile FawSdkManager instance;
    public HashMap cache;
    public Activity activity;
    public IChannelListener channelListener;
    public SdkConfigInfo sdkConfig;
    public UserAccount userAccount;
    public VipInfo vipInfo;
    public ActivitiesConfig activitiesConfig;
    public RedPacketConfig redPacketConfig;
    public FawUserExtraData userExtraData;
    public OrderInfo orderInfo;
    public ScheduledFuture scheduledFuture;
    public TimedPacketConfigModel timedPacketConfig;
    /**
     * isInitialized also needs sdkConfig non-null, and isLoggedIn needs userAccount, so neither
     * flag counts as ready on its own.
     */
    public boolean initialized = false;
    public boolean loggedIn = false;

    public FawSdkManager() {
        Logger.debug("Constructor");
        try {
            // The field starts null, so this always creates the map; a failure is only logged, and
            // getInstance still returns the object.
            if (cache == null) {
                cache = new HashMap();
            }
        } catch (Exception exception) {
            Logger.error(exception);
        }
    }

    public static FawSdkManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner one keeps two threads
        // that both saw null from creating two instances.
        if (instance == null) {
            synchronized (FawSdkManager.class) {
                if (instance == null) {
                    instance = new FawSdkManager();
                }
            }
        }
        return instance;
    }

    public final boolean isInitialized() {
        Logger.debug("查询Sdk初始化状态 --> 状态 : " + initialized + " , Sdk配置 : " + sdkConfig);
        return initialized && sdkConfig != null;
    }

    public final boolean isLoggedIn() {
        Logger.debug("查询用户登录状态 --> 状态 : " + loggedIn + " , 已登录的用户信息 : " + userAccount);
        return loggedIn && userAccount != null;
    }

    public final void checkBindingPhone() {
        // The key carries the user name so ignoring the tip on one account does not silence it for
        // another; userAccount must already be set.
        String key = "isAlwaysIgnoreBindingPhoneTip-" + userAccount.getUserName();
        Boolean alwaysIgnore = SharedPreferencesUtils.loadCacheData(activity, "Base5aw", key, false);

        Logger.debug("是否永久忽略不提醒绑定手机 : " + alwaysIgnore);
        // Both "always ignore" and an already bound phone continue to the real-name check as a
        // Login operation.
        if (alwaysIgnore) {
            realNameOperation(new RealNameConfig(RealNameOperationType.Login));
        } else if (userAccount.isBindMobile()) {
            realNameOperation(new RealNameConfig(RealNameOperationType.Login));
        } else {
            DialogManager dialogManager = DialogManager.getInstance();
            PhoneBindingConfig config = new PhoneBindingConfig(0, BindingPhoneOperationType.Login);
            Activity dialogActivity = dialogManager.activity;
            // If DialogManager has no activity, no binding dialog appears and the login flow ends
            // here with no callback.
            if (dialogActivity != null) {
                dialogActivity.runOnUiThread(new DialogTaskRunnable(7, dialogManager, config));
            }
        }
    }

    public final void clearTimedPacketConfig() {
        // Guarded so a repeated clear leaves the preference alone; otherwise the float-animation
        // flag is reset together with the config.
        if (timedPacketConfig != null) {
            Logger.debug("清除整点红包(福袋)配置");
            timedPacketConfig = null;
            SharedPreferencesUtils.saveCacheData(activity, "Base5aw", "isShowTimedPacketFloatAnim", false);
        }
    }

    public final ActivitiesConfig getActivitiesConfig() {
        // The empty placeholder is stored, so later calls return it without another toast or
        // another task 2 run. Callers work with empty values until the field is replaced.
        if (activitiesConfig == null) {
            Toast.makeText(activity, "读取活动配置信息异常", Toast.LENGTH_SHORT).show();
            activitiesConfig = new ActivitiesConfig();
            ThreadPoolManager.getInstance().execute(new AccountTaskRunnable(this, 2));
        }
        return activitiesConfig;
    }

    public final void requestPayChannel(OrderInfo orderInfo) {
        Logger.debug("getPayChannelInfo --> OrderInfo : " + orderInfo);
        activity.runOnUiThread(new PayStateTask(this, orderInfo, 1));
    }

    public final RedPacketConfig getRedPacketConfig() {
        // The default is not stored, so each call made while the field is null returns a new
        // instance.
        return redPacketConfig == null ? new RedPacketConfig() : redPacketConfig;
    }

    public final VipInfo getVipInfo() {
        if (vipInfo == null) {
            Toast.makeText(activity, "读取VIP配置信息异常", Toast.LENGTH_SHORT).show();
            // Same placeholder pattern as getActivitiesConfig, with background task 5.
            vipInfo = new VipInfo();
            ThreadPoolManager.getInstance().execute(new AccountTaskRunnable(this, 5));
        }
        return vipInfo;
    }

    public final void loadAccountActivities() {
        Logger.debug("Load Account Activities Config");
        if (!isLoggedIn()) {
            Logger.warn("loadAccountActivitiesConfig --> 尚未登录或者当前登录用户信息为空");
            return;
        }
        RequestClient requestClient = RequestClient.getInstance();
        String userName = getInstance().userAccount.getUserName();
        // Stays empty when no extra data is set; it is sent only for the redEnvelope type.
        String serverId = "";
        if (getInstance().userExtraData != null) {
            serverId = getInstance().userExtraData.getServerId();
        }
        // Accounts flagged to show the red-packet float ask for red-envelope config, and all
        // others ask for VIP config.
        ActivitiesType activitiesType = getInstance().userAccount.isShowRedPacketFloat() ? ActivitiesType.redEnvelope : ActivitiesType.vip;
        SdkRequestCallback sdkRequestCallback = new SdkRequestCallback(this, 2);
        (requestClient.requestParams = new HashMap<>()).put("username", userName);
        // Only redEnvelope adds serverId; the vip request carries just username and type.
        switch (activitiesType) {
            case redEnvelope:
                requestClient.requestParams.put("serverId", serverId);
                break;

        }

        requestClient.requestParams.put("type", activitiesType.getName());
        requestClient.sendRequest("sdk.activity.publicConfig", requestClient.requestParams, new CallbackWrapper(sdkRequestCallback, 27));
    }

    public final void loadAccountVipInfo() {
        Logger.debug("Load Account Vip Info");
        if (isLoggedIn()) {
            RequestClient requestClient = RequestClient.getInstance();
            String userName = userAccount.getUserName();
            SdkRequestCallback sdkRequestCallback = new SdkRequestCallback(this, 1);
            (requestClient.requestParams = new HashMap<>()).put("username", userName);
            // Result handling is delegated to SdkRequestCallback mode 1, wrapped with id 24.
            requestClient.sendRequest("sdk.vip.info", requestClient.requestParams, new CallbackWrapper(sdkRequestCallback, 24));
            return;
        }
        Logger.warn("loadAccountVipInfo --> 尚未登录或者当前登录用户信息为空");
    }

    public final void logout() {
        Logger.debug("logout --> isInit : " + initialized);
        // Logout failures use code -5, and the message tells uninitialized apart from not logged
        // in.
        if (!isInitialized()) {
            notifyResult(-5, "Sdk初始化未完成");
        } else if (isLoggedIn()) {
            Logger.debug("onLogoutResult");
            try {
                // The catch also covers a null activity, which is logged instead of reaching the
                // caller.
                activity.runOnUiThread(new AccountTaskRunnable(this, 1));
            } catch (Exception exception) {
                Logger.error(exception);
            }
        } else {
            notifyResult(-5, "账号尚未登录");
        }
    }

    public final void handleLogin(String userData, String userPassword) {
        Logger.debug("onLoginResult : " + userData);
        // userData must be account JSON; the raw string is kept as the extension for later use.
        userAccount = new Gson().fromJson(userData, UserAccount.class);
        userAccount.setExtension(userData);
        Logger.debug("Current Login Account : " + userAccount);
        // Register is reported only for phone-registered accounts, while Login and Active are
        // reported on every login.
        if (userAccount.isPhoneRegister()) {
            ImplManager.getInstance().eventReport(activity, ReportType.Register, userAccount.getUid());
        }
        ImplManager.getInstance().eventReport(activity, ReportType.Login, userAccount.getUid());
        ImplManager.getInstance().eventReport(activity, ReportType.Active);
        try {
            // A missing "retentionDays" key throws, is caught and skips only the retention report;
            // the rest of login continues.
            JSONObject returnObj = new JSONObject(userData);
            ImplManager.getInstance().eventReport(activity, ReportType.Retention, returnObj.getString("retentionDays"));
        } catch (Exception exception) {
            Logger.error(exception);
        }
        // Stores user name, password and token in the local database before any dialog decision.
        DatabaseHelper.getInstance().insertUserAccount(new SqlUserAccount(userAccount.getUserName(), userPassword, userAccount.getToken()));
        EventTracker eventTracker = EventTracker.instance;
        String uid = userAccount.getUid();
        if (!eventTracker.isInitialized()) {
            Logger.warn("埋点失败，EventTrackManager 未初始化");
        } else {
            eventTracker.eventTrackManager.setLoginUid(uid);
        }
        // Accounts being cancelled get dialog action 0 and skip phone binding, the real-name check
        // and the login-success task.
        if (userAccount.isLogoutIng()) {
            Logger.debug("当前账号正处于注销中...");
            DialogManager dialogManager = DialogManager.getInstance();
            Activity dialogActivity = dialogManager.activity;
            if (dialogActivity != null) {
                ShellUtils.postDialogAction(dialogManager, 0, dialogActivity);
            }
            return;
        }
        // Continues the login chain; success is signalled only at the end of realNameOperation.
        checkBindingPhone();
    }



    public final void onPayResult(OrderInfo orderInfo) {
        Logger.debug("onPayResult --> OrderInfo : " + orderInfo);
        // The pay-state task is posted first, before any reporting or server request.
        activity.runOnUiThread(new PayStateTask(this, orderInfo, 0));

        // Test accounts only report the pay event locally; the channel-return request goes only to
        // non-test accounts.
        if (userAccount.isTest()) {
            ImplManager.getInstance().eventReport(activity, ReportType.Pay, new Gson().toJson(orderInfo));
        } else {
            RequestClient requestClient = RequestClient.getInstance();
            ChannelReturnCallback channelReturnCallback = new ChannelReturnCallback(this, orderInfo);
            (requestClient.requestParams = new HashMap<>()).put("order_id", orderInfo.getOrderId());
            // ImplSdkName "KuaiShou" adds sdkchannel=kschannel and "Tt" adds ttchannel; any other
            // value sends only order_id.
            if(MetaDataUtils.loadMetaDataValue(requestClient.context, "ImplSdkName", "").equals("KuaiShou")){
                requestClient.requestParams.put("sdkchannel","kschannel");
            }
            if(MetaDataUtils.loadMetaDataValue(requestClient.context, "ImplSdkName", "").equals("Tt")){
                requestClient.requestParams.put("sdkchannel","ttchannel");
            }
            requestClient.sendRequest("sdk.pay.channelReturn", requestClient.requestParams, new CallbackWrapper(channelReturnCallback, 6));
        }
    }

    public final void notifyResult(int errorCode, String msg) {
        Logger.debug("onResult , code : " + errorCode + " , message : " + msg);
        try {
            // Runs through DispatchRunnable on the UI thread; a null activity throws, and the
            // catch logs it, so the result is lost.
            activity.runOnUiThread(new DispatchRunnable(errorCode, 0, this, msg));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void pay(OrderInfo orderInfo) {
        Logger.debug("Pay --> OrderInfo : " + orderInfo);
        // Payment failures use code -3.
        if (!isInitialized()) {
            notifyResult(-3, "Sdk初始化未完成");
        } else if (isLoggedIn()) {
            Logger.debug("Pay --> Current Login Account : " + userAccount);
            // Missing uid or user name is filled from the logged-in account; values the caller set
            // are kept.
            if (orderInfo.getUid() == null) {
                orderInfo.setUid(userAccount.getUid());
            }
            if (orderInfo.getUserName() == null) {
                orderInfo.setUserName(userAccount.getUserName());
            }
            // In-app recharge skips the real-name check and goes straight to channel selection.
            if (orderInfo.isInsideRecharge()) {
                requestPayChannel(orderInfo);
            } else {
                // Test accounts report the pay event here, before the real-name check, as well as
                // in onPayResult.
                if (userAccount.isTest()) {
                    ImplManager.getInstance().eventReport(activity, ReportType.Pay, new Gson().toJson(orderInfo));
                }
                realNameOperation(new RealNameConfig(RealNameOperationType.Pay, orderInfo));
            }
        } else {
            notifyResult(-3, "账号尚未登录");
        }
    }

    public final void realNameOperation(final RealNameConfig config) {

        // Verified accounts branch on operation type; unverified ones fall through to the dialog
        // below.
        if (userAccount.isRealName()) {
            switch (config.getOperationType()) {
                case Login: {
                    // Per-user flag, so each account gets the verified-info dialog once before
                    // logins go straight to the success task.
                    String key = "isAlreadyShowRealName-" + userAccount.getUserName();
                    Boolean alreadyShown = SharedPreferencesUtils.loadCacheData(activity, "Base5aw", key, false);


                    Logger.debug("realNameOperation --> isAlreadyRealName : " + alreadyShown);
                    if (alreadyShown) {
                        Logger.debug("onLoginResult --> 回调外部登录成功处理逻辑");
                        try {
                            // Task 4 is the login-success step, posted on the host activity's UI
                            // thread.
                            activity.runOnUiThread(new AccountTaskRunnable(this, 4));
                        } catch (Exception exception) {
                            Logger.error(exception);
                        }
                    } else {
                        // Type 2 marks the verified-but-not-yet-shown case for dialog 9.
                        config.setType(2);
                        DialogManager dialogManager = DialogManager.getInstance();
                        Activity dialogActivity = dialogManager.activity;
                        if (dialogActivity != null) {
                            dialogActivity.runOnUiThread(new DialogTaskRunnable(9, dialogManager, config));
                        }
                    }
                    return;
                }
                // Shows the stored real-name details through dialog action 18.
                case RealNameInfo: {
                    DialogManager dialogManager = DialogManager.getInstance();
                    Activity dialogActivity = dialogManager.activity;
                    if (dialogActivity != null) {
                        ShellUtils.postDialogAction(dialogManager, 18, dialogActivity);
                    }
                    return;
                }
                case Pay:
                    requestPayChannel(config.getOrderInfo());
                    return;
            }
            // Any other operation type on a verified account does nothing.
            return;
        }

        // Unverified accounts get dialog 9 with type 1 for every operation; Pay therefore does not
        // request a channel here.
        config.setType(1);
        DialogManager dialogManager = DialogManager.getInstance();
        Activity dialogActivity = dialogManager.activity;
        if (dialogActivity != null) {
            dialogActivity.runOnUiThread(new DialogTaskRunnable(9, dialogManager, config));
        }
    }
}
