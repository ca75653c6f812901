package com.sdk.tracking.base.interfaces;

/**
 * 埋点管理
 */
public interface IEventTrackManager {

    /**
     * 是否已初始化
     */
    boolean hasInitialized();

    /**
     * 设置登录用户 , 并记录登录事件
     */
    void setLoginUid(String uid);

    /**
     * 记录当前用户的登出事件
     */
    void trackEventLogout();
}
