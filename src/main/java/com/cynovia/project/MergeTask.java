/*
 * Carries out one lifecycle step of the aggregated SDK on a MergeManager, chosen by the action
 * code given at construction. The steps are listener callbacks for logout, exit, init and
 * role-info reports, dismissing the result dialog, showing a test dialog, building the common
 * request parameters and posting the init request, and a heartbeat. The heartbeat copies
 * ApiManager.commonParams, which case 3 fills. Case 7 schedules this class with code 8 every
 * minute, and each run posts one heartbeat through the default branch. Network results go to a
 * MergeApiCallback.
 */
package com.cynovia.project;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.zennerel.sdk.interfaces.IMergeListener;
import com.zennerel.sdk.manager.ApiManager;
import com.zennerel.sdk.manager.MergeConfigs;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.Constants;
import com.zennerel.sdk.models.params.PropertiesParams;
import com.zennerel.sdk.ui.test.RunningTestDialog;
import com.zennerel.sdk.utils.Logger;
import com.pillow.mobile.MobileManager;
import com.pillow.request.request.JsonUrlRequest;
import com.pillow.simulator.jni.EmulatorDetectUtil;
import com.sdk.common.manager.CommonCacheManager;
import com.sdk.common.utils.ChannelUtils;
import com.sdk.common.utils.OSUtils;
import com.sdk.common.utils.UdIdUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 聚合兼容外部平台接入处理 Task 操作类
 */
public final class MergeTask implements Runnable {

    /**
     * 操作事件 ID
     */
    public final int action;

    /**
     * 操作平台
     */
    public final MergeManager manager;

    public MergeTask(MergeManager manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override
    public final void run() {

        switch (action) {

            // 清理用户信息和心跳 , 回调登出
            case 0: {

                // State is cleared before onLogout is called, so a listener that queries the
                // manager already finds no user or product id and finds that cleanHeartBeat has
                // run.
                manager.productId = null;

                manager.userID = null;
                manager.cleanHeartBeat();

                {
                    Logger.burialPoint("Sdk回调 onLogoutResult");
                    manager.iMergeListener.onLogout();
                    Logger.log("聚合回调外部平台渠道登出成功");
                }

                break;
            }

            // 关闭结果对话框
            case 1: {

                // Only a dialog that exists and is still showing is dismissed, so running this
                // step twice is harmless.
                Dialog dialog = manager.resultDialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        manager.resultDialog.dismiss();
                    }
                }

                break;
            }

            // 角色信息上报结果回调
            case 2: {

                // The tip names the moment the role data was reported for; a data type outside the
                // five listed gets the generic text and no Logger.burialPoint call.
                String tip;

                // 获取上报信息的类型
                switch (manager.getUserExtraData().getDataType()) {

                    case CreateRole: {
                        Logger.burialPoint("Sdk回调 onSubmitGameInfoResult CreateRole");
                        tip = "创建角色时机 , 角色信息上报成功";
                        break;
                    }
                    case SelectServer: {
                        Logger.burialPoint("Sdk回调 onSubmitGameInfoResult SelectServer");
                        tip = "选择服务器时机 , 角色信息上报成功";
                        break;
                    }
                    case LevelUp: {
                        Logger.burialPoint("Sdk回调 onSubmitGameInfoResult LevelUp");
                        tip = "角色升级时机 , 角色信息上报成功";
                        break;
                    }
                    case EnterGame: {
                        Logger.burialPoint("Sdk回调 onSubmitGameInfoResult EnterGame");
                        tip = "进入游戏时机 , 角色信息上报成功";
                        break;
                    }
                    case ExitGame: {
                        Logger.burialPoint("Sdk回调 onSubmitGameInfoResult ExitGame");
                        tip = "离开游戏时机 , 角色信息上报成功";
                        break;
                    }
                    default: {
                        tip = "时机 , 角色信息上报成功";
                        break;
                    }
                }

                manager.iMergeListener.onSubmitRoleInfoResult(tip);
                Logger.log("聚合回调外部".concat(tip));

                break;
            }

            // 组装公共参数并请求 usinit
            case 3: {

                ApiManager apiManager = ApiManager.getInstance();
                // The game activity is stored on ApiManager here, and the UDID, OAID, permission
                // and user-agent lookups below, as well as the heartbeat's domain lookup, read it
                // from there.
                Activity activity = apiManager.activity = manager.getGameActivity();
                JsonUrlRequest.getInstance().init(activity, "https://www.baidu.com");

                JSONObject params = new JSONObject();
                try {
                    params.put("sdkChannelID", MergeManager.getInstance().channelConfig.getSdkChannelId());
                    params.put("subChannelID", MergeManager.getInstance().channelConfig.getSubChannelId());
                    params.put("udid", UdIdUtils.createUdId(apiManager.activity));
                    params.put("androidId", MobileManager.getInstance().getAndroidId());
                    params.put("oaid", MergeManager.getInstance().getOaid(apiManager.activity));
                    params.put("imei", MobileManager.getInstance().getImei());
                    params.put("brand", MobileManager.getInstance().getBrand());
                    params.put("model", MobileManager.getInstance().getModel());
                    params.put("networkType", MobileManager.getInstance().getNetworkState());
                    // The && binds before ?:, so the flag is "1" only when pre-authorization was
                    // granted and the simulator check also passes; without the grant the check is
                    // skipped and "0" is sent.
                    params.put("isEmulator",
                            CommonCacheManager.isGrantedPreAuthor(apiManager.activity)
                            && EmulatorDetectUtil.isSimulator(apiManager.activity) ? "1" : "0");
                    params.put("mobileVersion", Build.VERSION.RELEASE);
                    params.put("isWifi", MobileManager.getInstance().isWifi().equals("1") ? "1" : "0");
                    // romType is filled only on API 23 or newer when RuntimePermissionHelper.check
                    // returns 0; every other case sends an empty string.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (RuntimePermissionHelper.check(apiManager.activity) == 0) {
                            params.put("romType", OSUtils.getVersion());
                        } else {
                            params.put("romType", "");
                        }
                    } else {
                        params.put("romType", "");
                    }
                    params.put("usSdkVersion", Constants.SDK_VERSION);
                    params.put("usGameVersion", MergeManager.getInstance().getGameVersion());

                    String userAgent = WebSettings.getDefaultUserAgent(apiManager.activity);
                    if (TextUtils.isEmpty(userAgent)) {
                        // When WebView reports no default agent, the JVM's http.agent property is
                        // used instead.
                        userAgent = System.getProperty("http.agent");
                    }
                    // 非可见 ASCII 字符转为 \\uXXXX 形式
                    if (!TextUtils.isEmpty(userAgent)) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < userAgent.length(); i++) {
                            char ch = userAgent.charAt(i);
                            if (ch > '\u001f' && ch < '\u007f') {
                                builder.append(ch);
                            } else {
                                builder.append(String.format("\\u%04x", Integer.valueOf(ch)));
                            }
                        }
                        userAgent = builder.toString();
                    }
                    params.put("ua", userAgent);
                } catch (Exception e) {
                    // A failure part-way leaves params holding only the fields put so far, and
                    // that partial object is still stored as the common parameters below.
                    Logger.error(e);
                }
                apiManager.commonParams = params;

                ApiManager initApiManager = ApiManager.getInstance();
                Activity gameActivity = manager.getGameActivity();
                MergeApiCallback callback = new MergeApiCallback(manager, 1);
                try {
                    // Re-parsing the string gives a separate copy, so the init-only fields added
                    // next don't end up in the shared commonParams.
                    JSONObject initParams = new JSONObject(initApiManager.commonParams.toString());
                    // isAdvertise is 1 when PluginRegistry holds a plugin under id 4, and 0
                    // otherwise.
                    initParams.put("isAdvertise", PluginRegistry.getInstance().hasPlugin(4) ? 1 : 0);

                    // pack collects build properties, and each one falls back to a fixed default
                    // when propertiesParams is null or lacks the key. pack is sent as a JSON
                    // string, not as a nested object.
                    JSONObject pack = new JSONObject();
                    pack.put("channelId", ChannelUtils.readChannel(gameActivity));

                    MergeManager merge = MergeManager.getInstance();
                    PropertiesParams properties = merge.propertiesParams;
                    pack.put("msa", properties != null && properties.containsKey("MSA")
                            ? merge.propertiesParams.getValue("MSA") : "1.0.25");

                    merge = MergeManager.getInstance();
                    properties = merge.propertiesParams;
                    pack.put("channel", properties != null && properties.containsKey("CHANNEL_SDK_VERSION_CODE")
                            ? merge.propertiesParams.getValue("CHANNEL_SDK_VERSION_CODE") : "unknown");

                    merge = MergeManager.getInstance();
                    properties = merge.propertiesParams;
                    pack.put("impl", properties != null && properties.containsKey("IMPL")
                            ? merge.propertiesParams.getValue("IMPL") : "unknown");

                    merge = MergeManager.getInstance();
                    properties = merge.propertiesParams;
                    pack.put("packageTime", properties != null && properties.containsKey("PACKAGE_TIME")
                            ? merge.propertiesParams.getValue("PACKAGE_TIME") : "unknown");

                    merge = MergeManager.getInstance();
                    properties = merge.propertiesParams;
                    pack.put("extensionSdk", properties != null && properties.containsKey("EXTENSION")
                            ? merge.propertiesParams.getValue("EXTENSION") : "unknown");

                    initParams.put("pack", pack.toString());

                    // The path joins usinit, the merge app id, the SDK channel id and the
                    // sub-channel id with slashes. It is appended to the init host derived from
                    // MergeConfigs.getDomain and is also passed to post on its own.
                    String path = "usinit/" + MergeManager.getInstance().mergeAppId
                            + "/" + MergeManager.getInstance().channelConfig.getSdkChannelId()
                            + "/" + MergeManager.getInstance().channelConfig.getSubChannelId();
                    initApiManager.post("https://usinit." + MergeConfigs.getDomain(gameActivity) + "/" + path,
                            path, initParams, callback);
                } catch (Exception e) {
                    Logger.error(e);
                }

                break;
            }

            // 初始化成功回调
            case 4: {

                // isAccountReal is set before the listener runs, and a null listener only means
                // the callback is skipped.
                MergeManager.isAccountReal = true;
                Logger.burialPoint("Sdk回调 onInit");
                IMergeListener listener = manager.iMergeListener;
                if (listener != null) {
                    listener.onInit();
                }
                Logger.log("聚合回调外部平台渠道初始化成功");

                break;
            }

            case 5: {

                // Same cleanup as logout, plus the six static state flags on MergeManager are
                // reset to false before onExitResult is called.
                manager.productId = null;

                manager.userID = null;
                manager.cleanHeartBeat();

                MergeManager.isAccountReal = false;
                MergeManager.isOffline = false;
                MergeManager.isLogin = false;
                MergeManager.isPay = false;
                MergeManager.isInit = false;
                MergeManager.isInitExtraInit = false;

                Logger.burialPoint("Sdk回调 onExitGameResult");
                manager.iMergeListener.onExitResult();
                Logger.log("聚合回调外部平台渠道退出游戏成功");

                break;
            }

            case 6: {

                // A new RunningTestDialog is created over the game activity each time this code
                // runs.
                RunningTestDialog runningTestDialog = new RunningTestDialog(manager.getGameActivity());
                runningTestDialog.show();

                break;
            }

            case 7: {

                Logger.log("--> Start Heart Beat");

                // cleanHeartBeat runs before the field is reassigned; after that, the previous
                // executor can no longer be reached through the field.
                manager.cleanHeartBeat();

                manager.scheduledExecutorService = Executors.newScheduledThreadPool(1);
                // An initial delay of 0 sends the first heartbeat at once, and then one each
                // minute on a single background thread.
                manager.scheduledExecutorService.scheduleAtFixedRate(new MergeTask(manager, 8), 0, 1, TimeUnit.MINUTES);

                break;
            }

            // 心跳上报
            default: {

                ApiManager apiManager = ApiManager.getInstance();
                MergeApiCallback callback = new MergeApiCallback(manager, 0);
                // Catching every Exception matters on this scheduled thread, because an exception
                // escaping a scheduleAtFixedRate task suppresses all of its later runs. A null
                // commonParams, for example, ends here as a logged NullPointerException.
                try {
                    JSONObject params = new JSONObject(apiManager.commonParams.toString());
                    // Role fields are sent only when role data has been reported; otherwise the
                    // heartbeat carries just the common fields plus the user fields.
                    if (MergeManager.getInstance().getUserExtraData() != null) {
                        params.put("serverID", MergeManager.getInstance().getUserExtraData().getServerId());
                        params.put("serverName", MergeManager.getInstance().getUserExtraData().getServerName());
                        params.put("roleID", MergeManager.getInstance().getUserExtraData().getRoleId());
                        params.put("roleName", MergeManager.getInstance().getUserExtraData().getRoleName());
                        params.put("roleLevel", MergeManager.getInstance().getUserExtraData().getRoleLevel());
                        params.put("payLevel", MergeManager.getInstance().getUserExtraData().getRoleVipLevel());
                    }
                    // Without a current user no request is made, and the callback's onFailed
                    // receives the reason directly.
                    if (MergeManager.getInstance().getCurrentUser() == null) {
                        callback.onFailed("当前用户信息为空");
                    } else {
                        params.put("uid", MergeManager.getInstance().getCurrentUser().getUserId());
                        params.put("token", MergeManager.getInstance().getCurrentUser().getToken());
                        // times is sent as 60, and the schedule in case 7 also repeats every 60
                        // seconds.
                        params.put("times", 60);
                        String path = "pong/" + MergeManager.getInstance().mergeAppId
                                + "/" + MergeManager.getInstance().channelConfig.getEventChannelId()
                                + "/" + MergeManager.getInstance().channelConfig.getEventSubChannelId();
                        // After login the path uses the SDK channel ids; before login it uses the
                        // event channel ids.
                        if (MergeManager.getInstance().isLogin) {
                            path = "pong/" + MergeManager.getInstance().mergeAppId
                                    + "/" + MergeManager.getInstance().channelConfig.getSdkChannelId()
                                    + "/" + MergeManager.getInstance().channelConfig.getSubChannelId();
                        }
                        apiManager.post("https://usevent." + MergeConfigs.getDomain(apiManager.activity) + "/" + path,
                                path, params, callback);
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }

                break;
            }
        }
    }
}
