// Stand-in for the Qiyu customer-service SDK's entry point (com.qiyukf.unicorn.api.Unicorn), written
// from its callers com.cynovia.project.AccountTaskRunnable and SdkActionTask. No package registry
// serves the Qiyu SDK.
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.RequestCallback;

/**
 * Keeps the current user, with no server. No message comes without the service, so nothing is
 * ever unread, and the notification switch and the unread-count listeners have nothing to act on.
 */
public class Unicorn {
    private static YSFUserInfo userInfo;

    /** Sets the user the service talks to; answers the callback with success. */
    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        callback.onSuccess(null);
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    /** Ends the user's session. */
    public static void logout() {
        userInfo = null;
    }

    public static void toggleNotification(boolean enable) {
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }

    public static int getUnreadCount() {
        return 0;
    }
}
