package com.zennerel.sdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import com.zennerel.sdk.interfaces.channel.IChannelLoginResultCallback;
import com.zennerel.sdk.interfaces.plugin.IUser;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.params.UserParams;
import com.zennerel.sdk.utils.Logger;

import org.json.JSONObject;

/**
 * Base of a channel's user plugin (number 1). The channel reports its SDK's results through the
 * onChannel* methods, which hand them to the merge layer.
 */
public abstract class ChannelProxyUser implements IUser, IChannelLoginResultCallback {

    public Activity mActivity;

    /**
     * Keeps the activity and starts the channel SDK with the channel config that usinit answered.
     */
    @Override
    public void init(Activity activity) {
        this.mActivity = activity;
        JSONObject config = new JSONObject();
        String configData = MergeManager.getInstance().channelConfig.getConfigData();
        if (!TextUtils.isEmpty(configData)) {
            try {
                config = new JSONObject(configData);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        initChannelSdk(config);
    }

    /**
     * Starts the channel SDK; it answers with onChannelInit or onChannelResult(404101, ...).
     */
    public abstract void initChannelSdk(JSONObject jsonObject);

    public void onChannelInit() {
        Logger.log("渠道初始化成功");
        MergeManager.getInstance().onChannelInit();
    }

    /**
     * A channel failure: 404101 init, 404103 login, 404104 pay.
     */
    public void onChannelResult(int code, String message) {
        MergeManager.getInstance().onChannelResult(code, message);
    }

    /**
     * The channel's sign-in (at least its userId); the merge backend checks it.
     */
    public void onChannelLoginResult(JSONObject jsonObject) {
        MergeManager.getInstance().loginCheck(jsonObject, this);
    }

    public void onChannelLogoutResult() {
        MergeManager.getInstance().onChannelLogout();
    }

    public void onChannelPayResult(String data) {
        MergeManager.getInstance().onChannelPayResult(data);
    }

    /**
     * The checked user of this channel's sign-in.
     */
    @Override
    public void onLoginResultCallback(UserParams user) {
        Logger.log("渠道登录校验成功 , User Id : " + user.getUserId() + " , Channel User : " + user.getSdkUserName());
    }
}
