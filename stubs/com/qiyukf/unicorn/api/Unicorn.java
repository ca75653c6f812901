// Stand-in for the Qiyu customer-service SDK's entry point (com.qiyukf.unicorn.api.Unicorn), written
// from its callers com.cynovia.project.AccountTaskRunnable, SdkActionTask and DispatchCallback. No
// package registry serves the Qiyu SDK.
package com.qiyukf.unicorn.api;

import android.app.AlertDialog;
import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;

/**
 * Keeps the current user, with no server. No message comes without the service, so nothing is
 * ever unread, and the notification switch and the unread-count listeners have nothing to act on.
 * Its service screen is a plain dialog naming the user and where it was opened from.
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

    /** Opens the service screen for the current user; source says where it was opened from. */
    public static void openService(Context context, String source) {
        new AlertDialog.Builder(context)
                .setTitle("在线客服")
                .setMessage("用户 : " + (userInfo == null ? "访客" : userInfo.userId) + "\n来源 : " + source)
                .setPositiveButton("关闭", null)
                .show();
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
