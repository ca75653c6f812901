/*
 * Contract for an event tracker: whether it is ready, and recording login and logout.
 */
package com.sdk.tracking.base.interfaces;

public interface IEventTrackManager {

    boolean hasInitialized();

    /** 记录登录用户与登录事件 */
    void setLoginUid(String uid);

    void trackEventLogout();
}
