/*
 * Runs one account step on the shared FawSdkManager, chosen by the kind given at construction: 0
 * finishes init, 1 logs out, 2 reloads activities, 3 exits, 4 completes login, 5 reloads VIP info,
 * and any other value sends one real-name heartbeat. The branches share state through the
 * controller's fields (initialized, loggedIn, userAccount, userExtraData, scheduledFuture) and
 * through the CustomerServiceManager singleton's userInfo and unreadCount. The login branch can
 * schedule the heartbeat as a new instance of this class with kind 6, storing its future in
 * scheduledFuture. Logout and exit cancel that future, and the heartbeat returns without sending
 * once userAccount is null.
 */
package com.cynovia.project;

import android.text.TextUtils;

import com.faw.sdk.models.account.ResultAccount;
import com.faw.sdk.models.account.UserAccount;
import com.faw.sdk.models.extraData.FawUserExtraData;
import com.faw.sdk.utils.Logger;
import com.impl.base.manager.ImplManager;
import com.impl.base.models.ReportType;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.sdk.common.manager.ThreadPoolManager;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class AccountTaskRunnable implements Runnable {

    /**
     * Manager that every branch reads and writes. The heartbeat branch only passes it on to
     * SdkRequestCallback and reads account data from FawSdkManager.getInstance().
     */
    public final FawSdkManager controller;
    /**
     * Any value outside 0 to 5 reaches the heartbeat branch; the scheduler in the login branch
     * uses 6.
     */
    public final int kind;

    public AccountTaskRunnable(FawSdkManager sdkManager, int kind) {
        this.kind = kind;
        this.controller = sdkManager;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                // 回调 SDK 初始化成功
                controller.initialized = true;
                // The flag is set before the callback, so code reached from onInit already sees
                // the SDK as initialized.
                controller.channelListener.onInit();

                break;
            }
            case 1: {
                // region 登出账号的业务逻辑
                // 上报账号登出
                ImplManager.getInstance().eventReport(controller.activity, ReportType.Logout);

                // 客服系统的注销
                final CustomerServiceManager customerService = CustomerServiceManager.getInstance();
                try {
                    // If any call in this try throws, the remaining steps are skipped, including
                    // clearing userInfo, so the stale info stays for the next login to compare
                    // against.
                    Unicorn.logout();
                    Logger.debug("七鱼 --> 用户已登出");
                    Unicorn.toggleNotification(false);
                    // The false flag pairs with the true registration made in the login branch.
                    Unicorn.addUnreadCountChangeListener(customerService.unreadCountListener, false);
                    customerService.userInfo = null;
                } catch (Exception e) {
                    Logger.error("七鱼 --> 用户登出异常", e);
                }

                // FloatViewController 隐藏所有的 关联 View
                FloatViewController.getInstance().hideAllFloatViews();

                // 登录状态相关字段重置
                controller.loggedIn = false;
                controller.userAccount = null;
                controller.userExtraData = null;

                // 定时奖励配置重置
                controller.timedPacketConfig = null;

                // 停止心跳
                Logger.debug("停止心跳");
                // scheduledFuture is only assigned by the login branch for real-name type 4, so it
                // may be null. It is not reset after cancelling, so a later cancel receives the
                // same future again.
                if (controller.scheduledFuture != null) {
                    ThreadPoolManager.getInstance().cancelScheduledTask(controller.scheduledFuture);
                }

                // 采集登出事件
                final EventTracker eventTracker = EventTracker.instance;
                // Logout still completes when tracking is unavailable; only the tracked event is
                // skipped, with a warning.
                if (!eventTracker.isInitialized()) {
                    Logger.warn("埋点失败，EventTrackManager 未初始化");
                } else {
                    eventTracker.eventTrackManager.trackEventLogout();
                }
                // endregion

                // 回调接入方登出成功的信息
                controller.channelListener.onLogout();

                break;
            }
            case 2: {
                controller.loadAccountActivities();

                break;
            }
            // Exit resets initialized, loggedIn and userAccount and stops the heartbeat. The
            // customer-service session and userExtraData are not touched here.
            case 3: {
                // 初始化的状态重置
                controller.initialized = false;

                // 停止心跳
                if (controller.scheduledFuture != null) {
                    ThreadPoolManager.getInstance().cancelScheduledTask(controller.scheduledFuture);
                }

                // FloatViewController 隐藏所有的 关联 View
                FloatViewController.getInstance().hideAllFloatViews();

                // 登录状态相关字段重置
                controller.loggedIn = false;
                controller.userAccount = null;

                // 回调接入方结束 SDK 成功的信息
                controller.channelListener.onExitResult();

                break;
            }
            case 4: {
                // region 登录账号的业务逻辑
                // 组装返回给接入方的 ResultAccount 对象
                final ResultAccount resultAccount = new ResultAccount();
                // Precondition: controller.userAccount must be set before this branch runs, or
                // this line throws NullPointerException. The token handed out is the account's
                // sid.
                resultAccount.setUid(controller.userAccount.getUid());
                resultAccount.setUsername(controller.userAccount.getUserName());
                resultAccount.setTrueName(controller.userAccount.isRealName());
                resultAccount.setAdult(controller.userAccount.getAdult());
                resultAccount.setToken(controller.userAccount.getSid());
                resultAccount.setExtension(controller.userAccount.getExtension());

                // The login, notice-query and activity-query times are recorded before the
                // listener receives the result.
                DatabaseHelper.getInstance().recordLoginTime();
                DatabaseHelper.getInstance().recordNoticeQueryTime();
                DatabaseHelper.getInstance().recordActivityQueryTime();
                // endregion

                // 将 ResultAccount 对象回调给接入方
                controller.channelListener.onLoginResult(resultAccount);

                // 登录成功后，当前用户处于登录状态
                controller.loggedIn = true;

                // 普通版本 SDK 进行 VIP 信息的读取
                if (!controller.userAccount.isShowRedPacketFloat()) {
                    Logger.debug("普通版本Sdk , 需要读取用户的VIP相关信息");
                    controller.loadAccountVipInfo();
                }

                // 读取活动信息
                controller.loadAccountActivities();

                // 显示悬浮球
                FloatViewController.getInstance().toggleFloatView(true);

                // region 登录七鱼客服
                final CustomerServiceManager loginService = CustomerServiceManager.getInstance();
                final String uid = controller.userAccount.getUid();
                final String maskName = controller.userAccount.getMaskName();
                final String userName = controller.userAccount.getUserName();
                Logger.debug("七鱼 --> 调用登录接口 , UserId : " + uid
                        + " , Username : " + maskName + " , Account : " + userName);
                final YSFUserInfo existingInfo = loginService.userInfo;
                // Unicorn is logged out only when stored info exists for a different uid. With the
                // same uid the logout is skipped, but userInfo is still replaced below.
                if (existingInfo != null && existingInfo.userId != null) {
                    Logger.debug("七鱼 --> 已存在用户信息 , " + loginService.userInfo.userId);
                    // 切换了用户，先登出之前的用户
                    if (!loginService.userInfo.userId.equals(uid)) {
                        try {
                            Unicorn.logout();
                            Logger.debug("七鱼 --> 用户已登出");
                            Unicorn.toggleNotification(false);
                            Unicorn.addUnreadCountChangeListener(loginService.unreadCountListener, false);
                            loginService.userInfo = null;
                        } catch (Exception e) {
                            Logger.error("七鱼 --> 用户登出异常", e);
                        }
                    }
                }
                // A new YSFUserInfo always replaces the old one, so any earlier CRM items are
                // dropped and the data is rebuilt from an empty array.
                loginService.userInfo = new YSFUserInfo();
                loginService.userInfo.userId = uid;
                final JSONArray userData = new JSONArray();
                // The array starts empty, so on success it holds the two items createItem returns:
                // real_name with the masked name and account with the user name. If one throws,
                // data keeps whatever was added before it.
                try {
                    CustomerServiceManager.removeItem("real_name", userData);
                    userData.put(CustomerServiceManager.createItem("real_name", maskName, ""));
                    CustomerServiceManager.removeItem("account", userData);
                    userData.put(CustomerServiceManager.createItem("account", userName, "用户账号"));
                } catch (Exception e) {
                    Logger.error("七鱼 --> 添加用户信息异常", e);
                }
                // The CRM data is stored as JSON text; the mobile and game regions parse it back
                // with new JSONArray and write it again.
                loginService.userInfo.data = userData.toString();
                Logger.debug("七鱼 --> 当前用户的CRM拓展信息 : " + loginService.userInfo.data);
                Unicorn.toggleNotification(true);
                Unicorn.addUnreadCountChangeListener(loginService.unreadCountListener, true);
                // The unread count is read once at login, and the float view is updated only when
                // it is above zero.
                loginService.unreadCount = Unicorn.getUnreadCount();
                Logger.debug("七鱼 --> 未读信息数量 : " + loginService.unreadCount);
                if (loginService.unreadCount > 0) {
                    FloatViewController.getInstance().updateUnreadCount(loginService.unreadCount, true);
                }
                // endregion

                // region 将手机号更新至七鱼的用户信息
                if (controller.userAccount.isBindMobile()) {
                    final CustomerServiceManager mobileService = CustomerServiceManager.getInstance();
                    final String mobileUid = controller.userAccount.getUid();
                    final String mobile = controller.userAccount.getMobile();
                    Logger.debug("七鱼 --> 调用更新用户信息接口 , UserId : "
                            + mobileUid + " , Mobile : " + mobile);
                    final YSFUserInfo mobileInfo = mobileService.userInfo;
                    final String mobileUserId;
                    // userInfo was just set with the same getUid() value, so on this path the
                    // check fails only if that uid is null, which logs the missing-user error.
                    if (mobileInfo != null && (mobileUserId = mobileInfo.userId) != null) {
                        if (!mobileUserId.equals(mobileUid)) {
                            Logger.error("七鱼 --> 更新用户信息失败, 当前用户Id和调用接口传递的用户Id不一致");
                        } else {
                            try {
                                final JSONArray mobileData = new JSONArray(mobileService.userInfo.data);
                                // A null or empty mobile leaves the items unchanged, but the data
                                // string is still rewritten.
                                if (mobile != null && !mobile.isEmpty()) {
                                    CustomerServiceManager.removeItem("mobile_phone", mobileData);
                                    mobileData.put(CustomerServiceManager.createItem("mobile_phone", mobile, ""));
                                }
                                mobileService.userInfo.data = mobileData.toString();
                                Logger.debug("七鱼 --> 当前用户的CRM拓展信息 : " + mobileService.userInfo.data);
                            } catch (Exception e) {
                                Logger.error("七鱼 --> 更新用户信息异常", e);
                            }
                        }
                    } else {
                        Logger.error("七鱼 --> 更新用户信息失败, 不存在当前用户数据, 请先调用登录接口");
                    }
                }
                // endregion

                // region 将游戏 Id 和游戏名称更新至七鱼的用户信息
                final CustomerServiceManager gameService = CustomerServiceManager.getInstance();
                final String gameUid = controller.userAccount.getUid();
                final String gameId = controller.sdkConfig.getGameId();
                final String gameName = controller.sdkConfig.getGameName();
                Logger.debug("七鱼 --> 调用更新游戏信息接口 , UserId : "
                        + gameUid + " , GameId : " + gameId + " , GameName : " + gameName);
                final YSFUserInfo gameInfo = gameService.userInfo;
                final String gameUserId;
                if (gameInfo != null && (gameUserId = gameInfo.userId) != null) {
                    if (!gameUserId.equals(gameUid)) {
                        Logger.error("七鱼 --> 更新游戏信息失败, 当前用户Id和调用接口传递的用户Id不一致");
                    } else {
                        try {
                            final JSONArray gameData = new JSONArray(gameService.userInfo.data);
                            // gameId and gameName are each added only when non-empty. removeItem
                            // runs first, so an existing key is replaced rather than duplicated.
                            if (gameId != null && !gameId.isEmpty()) {
                                CustomerServiceManager.removeItem("gameId", gameData);
                                gameData.put(CustomerServiceManager.createItem("gameId", gameId, "游戏Id"));
                            }
                            if (gameName != null && !gameName.isEmpty()) {
                                CustomerServiceManager.removeItem("gameName", gameData);
                                gameData.put(CustomerServiceManager.createItem("gameName", gameName, "游戏名称"));
                            }
                            gameService.userInfo.data = gameData.toString();
                            Logger.debug("七鱼 --> 当前用户的CRM拓展信息 : " + gameService.userInfo.data);
                        } catch (Exception e) {
                            Logger.error("七鱼 --> 更新游戏信息异常", e);
                        }
                    }
                } else {
                    Logger.error("七鱼 --> 更新游戏信息失败, 不存在当前用户数据, 请先调用登录接口");
                }
                // endregion

                // region 当前是否为实名用户类型
                Logger.debug("RealName Type : " + controller.userAccount.getRealNameType());
                // The heartbeat runs only for real-name type 4. Cancelling the previous future
                // first keeps repeated logins from stacking two heartbeats.
                if (controller.userAccount.getRealNameType() == 4) {
                    // 停止心跳， 避免重复
                    Logger.debug("停止心跳");
                    if (controller.scheduledFuture != null) {
                        ThreadPoolManager.getInstance().cancelScheduledTask(controller.scheduledFuture);
                    }

                    // 每 1 分钟执行一次心跳
                    Logger.debug("开始心跳");
                    // The initial delay is 0, so the first heartbeat is sent at once and then
                    // every minute. Kind 6 falls through to the default branch.
                    controller.scheduledFuture = ThreadPoolManager.getInstance().scheduleAtFixedRate(
                            new AccountTaskRunnable(controller, 6),
                            0L,
                            1,
                            TimeUnit.MINUTES
                    );
                }
                // endregion

                break;
            }
            case 5: {
                controller.loadAccountVipInfo();

                break;
            }
            // The heartbeat reads userAccount from the FawSdkManager singleton, not from
            // controller; once logout or exit cleared it, the run sends nothing.
            default: {
                // region 心跳接口开始
                final UserAccount userAccount = FawSdkManager.getInstance().userAccount;
                if (userAccount == null) {
                    break;
                }
                final RequestClient requestClient = RequestClient.getInstance();

                final SdkRequestCallback callback = new SdkRequestCallback(
                        controller,
                        0
                );

                // Each run puts a new map on the shared RequestClient singleton, so the field
                // holds these parameters until another caller replaces it.
                requestClient.requestParams = new HashMap<>();
                requestClient.requestParams.put("uid", userAccount.getUid());
                requestClient.requestParams.put("username", userAccount.getUserName());

                final FawUserExtraData userExtraData = FawSdkManager.getInstance().userExtraData;
                // 区服 Id
                if (userExtraData != null && userExtraData.getServerId() != null && !TextUtils.isEmpty(userExtraData.getServerId())) {
                    requestClient.requestParams.put("serverId", userExtraData.getServerId());
                }

                // 角色 Id
                if (userExtraData != null && userExtraData.getRoleId() != null && !TextUtils.isEmpty(userExtraData.getRoleId())) {
                    requestClient.requestParams.put("roleId", userExtraData.getRoleId());
                } else {
                    requestClient.requestParams.put("roleId", "0");
                }

                requestClient.sendRequest(
                        "sdk.realName.timing",
                        requestClient.requestParams,
                        new CallbackWrapper(callback, 8)
                );
                // endregion

                break;
            }
        }

    }

}
