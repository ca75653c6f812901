package com.cynovia.project;

import com.faw.sdk.utils.Logger;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in user's customer-service (Qiyu) state: the user info with its CRM entries (a JSON
 * array of key/value/label items), the unread message count, and the listener that keeps that
 * count and shows it on the float view's badge.
 */
public final class CustomerServiceManager {

    public static volatile CustomerServiceManager instance;

    public YSFUserInfo userInfo;
    public int unreadCount;
    public final UnreadCountChangeListener unreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            Logger.debug("七鱼 --> 未读信息数量变化 : " + count);
            unreadCount = count;
            FloatViewController.getInstance().updateUnreadCount(count, count > 0);
        }
    };

    public static CustomerServiceManager getInstance() {
        if (instance == null) {
            synchronized (CustomerServiceManager.class) {
                if (instance == null) {
                    instance = new CustomerServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * One CRM entry; the label is left out when empty (the service's own keys such as real_name
     * and mobile_phone have none).
     */
    public static JSONObject createItem(String key, String value, String label) throws JSONException {
        JSONObject item = new JSONObject();
        item.put("key", key);
        item.put("value", value);
        if (label != null && !label.isEmpty()) {
            item.put("label", label);
        }
        return item;
    }

    /**
     * Removes every entry with the key from the array.
     */
    public static void removeItem(String key, JSONArray items) {
        for (int i = items.length() - 1; i >= 0; i--) {
            JSONObject item = items.optJSONObject(i);
            if (item != null && key.equals(item.optString("key"))) {
                items.remove(i);
            }
        }
    }
}
