/*
 * Carries the signed-in user's ids, name, game url and channel data; callers fill it through
 * setters, and only userId and url can be read back directly.
 */
package com.cynovia.base.models.account;

/**
 * 登录用户 : 游戏页链接与渠道信息 , 以 JSON 交给页面
 */
public class UserAccount {

    private String userId;

    private String username;

    private String url;

    private String channelId;

    private String subChannel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    /**
     * Unlike the getters, this covers all five fields, including username, channelId and
     * subChannel.
     */
    @Override
    public String toString() {
        return "UserAccount{userId='" + userId + "', username='" + username + "', url='" + url
                + "', channelId='" + channelId + "', subChannel='" + subChannel + "'}";
    }
}
