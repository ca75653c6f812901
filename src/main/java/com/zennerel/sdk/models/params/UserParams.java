/*
 * Holds the user from the login check answer. The four @Expose fields are what a Gson built to
 * honour @Expose fills from the JSON. extension and channelId carry no annotation and are set
 * through their setters after parsing. userName also has a setter, so it can be replaced once
 * parsed.
 */
package com.zennerel.sdk.models.params;

import com.google.gson.annotations.Expose;

/**
 * The user that the login check answers. Only the @Expose fields are read from the answer; the
 * extension and channel id are set afterwards.
 */
public class UserParams {

    @Expose
    private String userId;
    @Expose
    private String userName;
    @Expose
    private String sdkUserName;
    @Expose
    private String token;

    private String extension;
    private String channelId;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSdkUserName() {
        return sdkUserName;
    }

    public String getToken() {
        return token;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Prints every field, token included; fields that were never set print as null.
     */
    @Override
    public String toString() {
        return "UserParams{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", sdkUserName='" + sdkUserName + '\'' +
                ", token='" + token + '\'' +
                ", extension='" + extension + '\'' +
                ", channelId='" + channelId + '\'' +
                '}';
    }
}
