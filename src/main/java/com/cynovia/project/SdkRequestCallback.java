/*
 * Handles responses for FawSdkManager server calls, with callbackType choosing the call: 0 is the
 * heartbeat, 1 the VIP info load, 2 the activity config load, and any other value the
 * first-install activation report. Successful loads are parsed with Gson into fields on the
 * session and announced through MessageManager channel events. The heartbeat can log the user out,
 * and it opens or closes the timed packet view according to the reward config it carries.
 */
package com.cynovia.project;

import android.text.TextUtils;
import android.widget.Toast;

import com.faw.sdk.interfaces.callback.IApiCallback;
import com.faw.sdk.models.account.VipInfo;
import com.faw.sdk.models.activities.ActivitiesConfig;
import com.faw.sdk.models.event.ChannelCode;
import com.faw.sdk.models.event.ChannelEvent;
import com.faw.sdk.models.packet.timed.TimedPacketConfigModel;
import com.faw.sdk.utils.Logger;
import com.google.gson.Gson;
import com.pillow.ui.message.MessageManager;
import com.sdk.common.utils.SharedPreferencesUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class SdkRequestCallback implements IApiCallback {
    public final FawSdkManager session;
    public final int callbackType;

    public SdkRequestCallback(FawSdkManager session , int callbackType) {
        this.callbackType = callbackType;
        this.session = session;
    }

    @Override
    public void onSuccess(String data) {
        switch (callbackType) {
            case 0:
                Logger.debug("心跳成功 --> " + data);
                // getInt throws when login_time_out is missing, and because both steps share this
                // try, the reward handling is skipped too.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // 1:强制下线 , 0:不强制
                    if (jsonObject.getInt("login_time_out") == 1) {
                        // A forced timeout logs out only real-name accounts; other accounts stay
                        // logged in here.
                        if (session.userAccount != null && session.userAccount.isRealName()) {
                            session.logout();
                        }
                    }
                    String rewardJson = jsonObject.optString("reward", "");
                    // An empty or missing reward leaves the current timed packet config untouched.
                    if (!TextUtils.isEmpty(rewardJson)) {
                        TimedPacketConfigModel timedPacketConfigModel = new Gson().fromJson(rewardJson, TimedPacketConfigModel.class);
                        // Status 0 closes the view, and the config is cleared only if the session
                        // holds the same id with status 1. E.g. session id 5 with status 1 and
                        // heartbeat id 5 with status 0 closes it, while heartbeat id 6 does
                        // nothing.
                        if (timedPacketConfigModel.getStatus() == 0) {
                            if (session.timedPacketConfig != null) {
                                if (Objects.equals(session.timedPacketConfig.getId(), timedPacketConfigModel.getId()) && session.timedPacketConfig.getStatus() == 1) {
                                    FloatViewController.getInstance().hideTimedPacketView();
                                    session.clearTimedPacketConfig();
                                    Logger.debug("更新整点红包(福袋)配置 , 状态为关闭");
                                }
                            } else {
                                Logger.debug("整点红包(福袋) 没有开启");
                            }
                        } else {
                            // Any nonzero status opens, but only when no config is held, so a new
                            // id does not replace a running config until the old one is closed.
                            if (session.timedPacketConfig == null) {
                                session.timedPacketConfig = timedPacketConfigModel;
                                Logger.debug("设置整点红包(福袋)配置 , " + timedPacketConfigModel);
                                FloatViewController.getInstance().initTimedPacketView();
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
                break;
            case 1:

                // Replaces the whole VipInfo before the success event is posted, so listeners read
                // the new values.
                session.vipInfo = new Gson().fromJson(data, VipInfo.class);
                Logger.debug("VIP Info : " + session.getVipInfo());
                MessageManager.getInstance().postMessage(new ChannelEvent(ChannelCode.LOAD_ACCOUNT_VIP_INFO_SUCCESS));
                break;
            case 2:
                session.activitiesConfig = new Gson().fromJson(data, ActivitiesConfig.class);
                Logger.debug("活动配置 --> " + session.activitiesConfig);
                MessageManager.getInstance().postMessage(new ChannelEvent(ChannelCode.LOAD_ACTIVITIES_CONFIG_SUCCESS));
                break;
            default:
                Logger.debug("首次安装激活上报成功");
                // Stores isFirstActiveAppReport as false in the named preferences file once the
                // report succeeds.
                SharedPreferencesUtils.saveCacheData(session.activity, "Base5aw", "isFirstActiveAppReport", false);
                break;
        }
    }

    @Override
    public void onFailed(String error) {
        switch (callbackType) {
            case 0 -> {
                Logger.debug("心跳失败 --> " + error);
                // Only errors starting with this server message lead to a toast and logout; any
                // other heartbeat error is just logged.
                if (error.startsWith("当前非未成年人法定游戏时间")) {
                    if (session.isLoggedIn()) {
                        if (!TextUtils.isEmpty(error)) {
                            Toast.makeText(session.activity, error, Toast.LENGTH_SHORT).show();
                        }
                        if (session.isLoggedIn()) {
                            Logger.debug("onLogoutResult");
                            try {
                                // Logout work runs on the UI thread through AccountTaskRunnable
                                // type 1; a failure to post is logged, not rethrown.
                                session.activity.runOnUiThread(new AccountTaskRunnable(
                                        session, 1));
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        } else {
                            Logger.debug("账号尚未登录");
                        }
                    }
                }
            }
            // A VIP load failure only logs and posts no event, unlike the activity config failure
            // below.
            case 1 -> Logger.error("读取VIP相关信息失败 --> " + error);
            case 2 -> {
                Logger.error("加载活动配置失败 --> " + error);
                // The failure event carries the server's error text.
                MessageManager.getInstance().postMessage(new ChannelEvent(ChannelCode.LOAD_ACTIVITIES_CONFIG_FAILED,
                        error));
            }
            default -> Logger.warn("首次安装激活上报失败 , " + error);
        }
    }


}
