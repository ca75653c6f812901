package com.zennerel.sdk.interfaces.plugin;

import android.app.Activity;

import com.zennerel.sdk.models.MergeUserExtraData;

import org.json.JSONObject;

/**
 * User plugin (number 1): the channel's init, login, logout, role report, real name and exit.
 */
public interface IUser {

    void init(Activity activity);

    void login();

    void logout();

    void submitExtraData(MergeUserExtraData mergeUserExtraData);

    void realName(JSONObject args);

    void exitGame(Activity activity);

    boolean supportLogoutMethod();

    boolean supportRealNameMethod();

    boolean supportExitGameMethod();
}
