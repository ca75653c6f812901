// Stand-in for the Qiyu customer-service SDK's entry point (com.qiyukf.unicorn.api.Unicorn), written
// from its callers com.cynovia.project.AccountTaskRunnable and SdkActionTask. No package registry
// serves the Qiyu SDK.
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.RequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps what it is given, with no server: the current user, whether notifications are on, the
 * unread-count listeners and the unread count, which messages delivered with
 * {@link #onMessagesReceived} raise and logout clears.
 */
public class Unicorn {
    private static YSFUserInfo userInfo;
    private static boolean notificationEnabled;
    private static int unreadCount;
    private static final List<UnreadCountChangeListener> unreadListeners = new CopyOnWriteArrayList<>();

    /** Sets the user the service talks to; answers the callback with success. */
    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        callback.onSuccess(null);
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    /** Ends the user's session: no user, nothing unread. */
    public static void logout() {
        userInfo = null;
        setUnreadCount(0);
    }

    public static void toggleNotification(boolean enable) {
        notificationEnabled = enable;
    }

    public static boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    /** Adds the listener when add is true, removes it when false. */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            if (!unreadListeners.contains(listener)) {
                unreadListeners.add(listener);
            }
        } else {
            unreadListeners.remove(listener);
        }
    }

    public static int getUnreadCount() {
        return unreadCount;
    }

    /** Messages from the service arrived for the current user: the unread count grows by count. */
    public static void onMessagesReceived(int count) {
        setUnreadCount(unreadCount + count);
    }

    private static void setUnreadCount(int count) {
        if (count == unreadCount) {
            return;
        }
        unreadCount = count;
        for (UnreadCountChangeListener listener : unreadListeners) {
            listener.onUnreadCountChange(count);
        }
    }
}
