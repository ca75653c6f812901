/*
 * Handles responses for the merge SDK's server calls, with callbackType picking the call: 0 logs
 * heartbeats, 1 handles the channel configuration that drives initialization, 3 handles role
 * reports, and any other type handles activation. The type 1 success path stores channel ids,
 * reports them as crash extension info, caches emergency credentials, builds update and ad
 * settings, then initializes the plugins in order. Any exception there, or a failed request,
 * clears MergeManager.initRunning and reports 404101. It also turns account, phone and send-code
 * requests into mergeManager.login calls.
 */
package com.cynovia.project;

import android.text.TextUtils;

import com.crash.base.CrashReportManager;
import com.zennerel.sdk.interfaces.api.IApiCallback;
import com.zennerel.sdk.interfaces.emergency.ILoginCallback;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.Constants;
import com.zennerel.sdk.models.config.MergeUpdateConfig;
import com.zennerel.sdk.utils.Logger;
import com.sdk.common.utils.Base64;
import com.sdk.common.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class MergeApiCallback implements IApiCallback, ILoginCallback {
    public final MergeManager mergeManager;
    public final int callbackType;

    public MergeApiCallback(MergeManager mergeManager, int callbackType) {
        this.callbackType = callbackType;
        this.mergeManager = mergeManager;
    }

    @Override
    public void onSuccess(String message, String data) {
        switch (callbackType) {
            case 0 -> Logger.debug("心跳成功 --> Data : " + data + " , Msg : " + message);
            case 1 -> {
                // Stored before parsing, so the raw string stays on channelConfig even when the
                // parse below throws.
                mergeManager.channelConfig.setConfigData(data);
                try {
                    // Parses the stored string back; a malformed body throws here and lands in the
                    // outer catch, which ends initialization.
                    JSONObject jsonObject = new JSONObject(mergeManager.channelConfig.getConfigData());
                    // The SDK and pay channels both read sdkChannelID and subChannelId, so they
                    // always match; a missing key gives 0 and "0".
                    mergeManager.channelConfig.setSdkChannelId(jsonObject.optInt("sdkChannelID", 0));
                    mergeManager.channelConfig.setSdkSubChannelId(jsonObject.optString("subChannelId", "0"));
                    mergeManager.channelConfig.setPayChannelId(jsonObject.optInt("sdkChannelID", 0));
                    mergeManager.channelConfig.setPaySubChannelId(jsonObject.optString("subChannelId", "0"));
                    // Extension tags are formatted id-sub, e.g. SDK channel 12 with sub "0" is
                    // uploaded as "12-0".
                    CrashReportManager.getInstance().uploadExtensionInfo("MergeAppId", mergeManager.mergeAppId);
                    CrashReportManager.getInstance().uploadExtensionInfo("LocalChannel", mergeManager.channelConfig.getLocalChannelId() + "-" + mergeManager.channelConfig.getLocalSubChannelId());
                    CrashReportManager.getInstance().uploadExtensionInfo("SdkChannel", mergeManager.channelConfig.getSdkChannelId() + "-" + mergeManager.channelConfig.getSdkSubChannelId());
                    CrashReportManager.getInstance().uploadExtensionInfo("PayChannel", mergeManager.channelConfig.getPayChannelId() + "-" + mergeManager.channelConfig.getPaySubChannelId());
                    MergeManager.applyChannelConfig(mergeManager);
                    // True when the local channel differs from the server's: local 10 against
                    // sdkChannelID 12 gives true, and if the key is missing the SDK id is 0, so
                    // any nonzero local id also gives true.
                    MergeManager.isSwitchLogin = mergeManager.channelConfig.getLocalChannelId() != mergeManager.channelConfig.getSdkChannelId();
                    Logger.debug("isSwitchLogin : " + MergeManager.isSwitchLogin);

                    if (MergeManager.emergencyEnabled) {
                        String extension = jsonObject.optString("extension");
                        if (!TextUtils.isEmpty(extension)) {
                            // The Base64 extension is decoded only to be logged; a bad encoding
                            // throws to the outer catch.
                            Logger.debug("extension : " + new String(Base64.decode(extension)));
                        }

                        String username = jsonObject.optString("user");
                        String password = jsonObject.optString("pwd");
                        Logger.debug("username : " + username);
                        // Empty values are skipped, so a previously cached username or password
                        // survives a response that omits it.
                        if (!TextUtils.isEmpty(username)) {
                            SharedPreferencesUtils.saveCacheData(mergeManager.getGameActivity(), Constants.GameEmergencyShareFileName, "username", username);
                        }
                        if (!TextUtils.isEmpty(password)) {
                            SharedPreferencesUtils.saveCacheData(mergeManager.getGameActivity(), Constants.GameEmergencyShareFileName, "password", password);
                        }
                    }

                    // Replaces any earlier update config; absent flags default to 0 and the URL to
                    // an empty string.
                    MergeUpdateConfig updateConfig = new MergeUpdateConfig(jsonObject.optInt("isUpdateGame", 0),
                            jsonObject.optInt("isUpdate", 0), jsonObject.optString("updateURL", ""));
                    mergeManager.updateConfig = updateConfig;
                    Logger.debug("Update Game Config : " + mergeManager.updateConfig);
                    if (PluginRegistry.getInstance().hasPlugin(4)) {
                        // 广告配置无法解析时, 与空配置一样报告 404110, 其余插件照常初始化
                        try {
                            String initData = jsonObject.optString("adInitParams", "");
                            // An absent or empty adInitParams skips ad setup silently with no
                            // 404110; only a decoded value that is empty or "[]" reports the
                            // error.
                            if (!initData.isEmpty()) {
                                String tempInitData = new String(Base64.decode(initData));
                                Logger.debug("Advertising InitData : " + tempInitData);
                                if (!TextUtils.isEmpty(tempInitData) && !tempInitData.equals("[]")) {
                                    AdInitParams initParams = new AdInitParams();
                                    ArrayList<AdMediaParams> mediaParamsList = new ArrayList<>();
                                    // Any other JSON array, or text that is not an object, throws
                                    // here and gets the same 404110 through the catch.
                                    JSONObject dataJsonObject = new JSONObject(tempInitData);
                                    Iterator<String> iterator = dataJsonObject.keys();

                                    // Each top-level key is one platform entry, and its value must
                                    // be an object holding ADPlatformID and mediaParameterList.
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        JSONObject child = dataJsonObject.getJSONObject(key);
                                        // mediaParameterList holds JSON inside a string, so it is
                                        // parsed a second time; missing media fields become empty
                                        // strings.
                                        JSONObject mediaParameters = new JSONObject(child.getString("mediaParameterList"));
                                        Logger.debug("Child Data : " + mediaParameters);

                                        AdMediaParams mediaParams = new AdMediaParams();
                                        mediaParams.platformType = ShellUtils.parsePlatform(child.getString("ADPlatformID"));
                                        mediaParams.appId = mediaParameters.optString("mediaAppID", "");
                                        mediaParams.appKey = mediaParameters.optString("mediaAppKey", "");
                                        mediaParams.appName = mediaParameters.optString("mediaAppName", "");
                                        mediaParamsList.add(mediaParams);
                                    }

                                    initParams.mediaParamsList = mediaParamsList;
                                    // Reached only after every entry has parsed, so one bad entry
                                    // means no partial ad init, just 404110.
                                    AdvertisingPlugin.instance.init(mergeManager.getGameActivity(), initParams);
                                } else {
                                    mergeManager.onResult(404110, "广告配置错误");
                                }
                            }
                        } catch (Exception e) {
                            Logger.error(e);
                            mergeManager.onResult(404110, "广告配置错误");
                        }

                        // Read even when ad setup failed; this decode sits outside the inner try,
                        // so a bad encoding here ends the whole initialization with 404101.
                        String extension = jsonObject.optString("adExtension");
                        if (!TextUtils.isEmpty(extension)) {
                            Logger.debug("Advertising extension : " + new String(Base64.decode(extension)));
                        }
                    }

                    // These plugins are initialized in this order with the game activity, and only
                    // after the channel, update and ad settings are in place.
                    SdkCallbackHub.getInstance().initEmergency(mergeManager.getGameActivity());
                    MergeUserPlugin.getInstance().init(mergeManager.getGameActivity());
                    ChannelPayPlugin.getInstance().init(mergeManager.getGameActivity());
                    UpdateManager.getInstance().init(mergeManager.getGameActivity());
                    // Registry id 3 is the same id ShareManagerPlugin fetches its delegate by.
                    if (PluginRegistry.getInstance().hasPlugin(3)) {
                        // 双重检查创建分享插件单例
                        if (ShareManagerPlugin.instance == null) {
                            synchronized (ShareManagerPlugin.class) {
                                if (ShareManagerPlugin.instance == null) {
                                    ShareManagerPlugin.instance = new ShareManagerPlugin();
                                }
                            }
                        }
                        ShareManagerPlugin.instance.init(mergeManager.getGameActivity());
                    } else {
                        Logger.warn("不支持分享插件");
                    }
                } catch (Exception e) {
                    // Covers every step above, including the plugin inits, so a throwing plugin
                    // also reports 404101; the success path leaves initRunning as it was.
                    Logger.error(e);
                    // 配置无法解析时与请求失败一样结束初始化
                    MergeManager.initRunning = false;
                    mergeManager.onResult(404101, e.getMessage());
                }

            }
            case 3 -> {
                Logger.log("游戏角色信息上报成功");
                try {
                    // A missing roleCreateTime is only logged, and the extra data is then
                    // submitted without it.
                    String roleCreateTime = new JSONObject(data).getString("roleCreateTime");
                    mergeManager.getUserExtraData().setRoleCreateTime(roleCreateTime);
                } catch (Exception e) {
                    Logger.error(e);
                }
                // Submitted on success and on failure alike, so the user plugin receives the role
                // data whichever way the report ends.
                MergeUserPlugin.getInstance().submitExtraData(mergeManager.getUserExtraData());
            }
            // Every type other than 0, 1 and 3 lands here, marking the app active in shared
            // preferences so the flag persists across launches.
            default -> {
                Logger.debug("激活上报成功");
                SharedPreferencesUtils.saveCacheData(mergeManager.getGameActivity(), Constants.ShareFileName, "isAppActive", true);
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // Mirrors onSuccess: only type 1 changes state, ending initialization with 404101 and the
        // server's error text.
        switch (callbackType) {
            case 0 -> Logger.debug("心跳失败 --> " + error);
            case 1 -> {
                MergeManager.initRunning = false;
                mergeManager.onResult(404101, error);
            }
            case 3 -> {
                Logger.log("游戏角色信息上报失败 , " + error);
                MergeUserPlugin.getInstance().submitExtraData(mergeManager.getUserExtraData());
            }
            // Activation failure is only logged, leaving the active flag untouched.
            default -> Logger.warn("激活上报失败 , " + error);
        }
    }

    @Override
    public void callAccountLogin(String account, String password) {
        // All three entries reuse mergeManager.login with the same progress text, passing only the
        // fields each path has and null for the rest; send-code differs from phone login only by a
        // null code.
        mergeManager.login(account, password, null, null, "登录中...");
    }

    @Override
    public void callPhoneLogin(String phone, String code) {
        mergeManager.login(null, null, phone, code, "登录中...");
    }

    @Override
    public void callSendCode(String phone) {
        mergeManager.login(null, null, phone, null, "登录中...");
    }
}
