/*
 * Adapts the base user proxy to BstSDKManager. initChannelSdk registers one GCallback, and its
 * handlers turn SDK events into the base class onChannel calls. login opens the SDK login screen,
 * and the result comes back through that callback. submitExtraData maps role events to event names
 * and uploads them. Failures are reported with fixed codes: 404101 for init, 404103 for login and
 * 404104 for recharge. Logout and real-name are declared unsupported, while exit is supported
 * through the SDK back-press handler.
 */
package com.zennerel.channel.alenew;

import android.app.Activity;

import com.bstsdk.usrcck.BstSDKManager;
import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.units.GCallback;
import com.zennerel.sdk.channel.ChannelProxyUser;
import com.zennerel.sdk.models.MergeExtraDataType;
import com.zennerel.sdk.models.MergeUserExtraData;
import com.zennerel.sdk.utils.Logger;

import org.json.JSONObject;

public class AileQuUser extends ChannelProxyUser {
    /**
     * volatile keeps another thread from seeing a reference to an object that is only partly
     * constructed during double-checked locking.
     */
    private static volatile AileQuUser instance = null;

    /**
     * The first null check skips locking once the instance exists, and the second check inside the
     * lock stops two threads from each creating one.
     */
    public static AileQuUser getInstance() {
        if (instance == null) {
            synchronized (AileQuUser.class) {
                if (instance == null) {
                    instance = new AileQuUser();
                }
            }
        }
        return instance;
    }

    @Override
    public void exitGame(Activity activity) {
        // The activity argument is ignored, and exit is delegated entirely to the SDK back-press
        // handling.
        BstSDKManager.getInstance().onBackPressed();
    }

    /**
     * 描述：初始化
     */
    @Override
    public void initChannelSdk(JSONObject jsonObject) {
        Logger.debug("爱乐趣-新SDK --> initChannelSdk , " + jsonObject);
        // mActivity has to be set before this runs. The incoming JSON is only logged and
        // configures nothing.
        BstSDKManager.getInstance().init(mActivity, new GCallback() {
            @Override
            public void sdk_init_success() {
                onChannelInit();
            }

            @Override
            public void sdk_init_fail() {
                onChannelResult(404101, "渠道初始化失败");
            }

            @Override
            public void sdk_login_fail(int code, String message) {
                // The SDK code and message are folded into the text, for example code 5 with
                // message "x" gives "Code : 5 , Message : x".
                onChannelResult(404103, "Code : " + code + " , Message : " + message);
            }

            @Override
            public void sdk_login_success(String userId) {
                Logger.debug("爱乐趣-新SDK --> Login Success UserId : " + userId);
                try {
                    // The login result reaches the base class as a JSON object with the single key
                    // userId. If put throws, it is only logged and no login result is reported.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userId", userId);
                    onChannelLoginResult(jsonObject);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }

            @Override
            public void sdk_logout() {
                onChannelLogoutResult();
            }

            @Override
            public void js_create_order_success_callback(String orderData) {

            }

            @Override
            public void sdk_recharge_success(String json) {
                Logger.debug("爱乐趣-新SDK --> Pay Success Json : " + json);
                // The JSON from the SDK is only logged, and an empty string is reported as the pay
                // result.
                onChannelPayResult("");
            }

            @Override
            public void sdk_recharge_fail(int code, String message) {
                onChannelResult(404104, "Code : " + code + " , Message : " + message);
            }

            // Closing the recharge window, relogin, webview, app exit, float view and login-window
            // events are all ignored here.
            @Override
            public void close_sdk_rechargewindow() {

            }

            @Override
            public void relogin() {

            }

            @Override
            public void show_sdk_webview() {

            }

            @Override
            public void show_sdk_webview_width(int width) {

            }

            @Override
            public void exit_app() {

            }

            @Override
            public void show_float_view(String data) {

            }

            @Override
            public void hide_sdk_loginwindow() {

            }
        });
    }

    @Override
    public boolean supportRealNameMethod() {
        // This matches the empty realName method below.
        return false;
    }

    @Override
    public boolean supportLogoutMethod() {
        // logout() is empty, but an SDK-initiated logout is still reported through sdk_logout.
        return false;
    }

    @Override
    public boolean supportExitGameMethod() {
        return true;
    }

    /**
     * 描述：登录
     */
    @Override
    public void login() {
        // The outcome comes back only through the callback registered in initChannelSdk, so init
        // has to run first.
        BstSDKManager.getInstance().SdkShowLogin();
    }

    @Override
    public void logout() {

    }

    /**
     * 描述：上报用户数据
     */
    @Override
    public void submitExtraData(MergeUserExtraData mergeUserExtraData) {
        Logger.debug("爱乐趣-新SDK submitExtraData , " + mergeUserExtraData);
        try {
            GameRoleData data = new GameRoleData();
            data.setServerId(mergeUserExtraData.getServerId()); // 区服id
            data.setServerName(mergeUserExtraData.getServerName()); // 区服名字
            data.setRoleId(mergeUserExtraData.getRoleId()); // 角色ID
            data.setRoleName(mergeUserExtraData.getRoleName()); // 角色名称
            data.setRoleLevel(mergeUserExtraData.getRoleLevel());   // 角色等级
            data.setRoleBalance("0");   // 角色余额
            data.setPartyRoleId("");    // 联盟角色ID
            // Unlike the pay path, role power is taken from the extra data here.
            data.setRolePower(mergeUserExtraData.getRoleBatterPower());      // 战力
            data.setVipLevel("0"); // Vip等级
            data.setRoleGender("");         // 角色性别
            data.setPartyName("");          // 联盟
            data.setProfessionId("");   // 角色职业ID
            data.setProfession("");     // 角色职业
            data.setFriendList("[]");   // 好友列表
            // The data type is compared against four values in separate checks. Any other type
            // leaves the event name unset, and the data is still uploaded.
            if(mergeUserExtraData.getDataType() == MergeExtraDataType.CreateRole){
                data.setEventName("创角");
            }
            if(mergeUserExtraData.getDataType() == MergeExtraDataType.EnterGame){
                data.setEventName("进入游戏");
            }
            if(mergeUserExtraData.getDataType() == MergeExtraDataType.SelectServer){
                data.setEventName("选择区服");
            }
            if(mergeUserExtraData.getDataType() == MergeExtraDataType.LevelUp){
                data.setEventName("升级");
            }
            // Only a label is logged; the role data itself is not printed.
            Logger.debug("爱乐趣-新SDK submitExtraData , GameRoelData : "  );
            BstSDKManager.getInstance().SdkUploadGameRoleInfo(data);
        }catch (Exception e){
            // Any exception during building or upload is logged, and the caller gets no failure
            // signal.
            Logger.error("爱乐趣-新SDK --> submitExtraData 异常" , e);
        }
    }

    /**
     * 描述：实名制认证
     */
    @Override
    public void realName(JSONObject args) {

    }
}
