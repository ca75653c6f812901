package com.sdk.tracking.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点事件
 */
public class TrackEvent {

    private final String eventName;

    private final String uid;

    private final long time;

    public TrackEvent(String eventName, String uid) {
        this.eventName = eventName;
        this.uid = uid;
        this.time = System.currentTimeMillis();
    }

    public String getEventName() {
        return eventName;
    }

    public String getUid() {
        return uid;
    }

    public long getTime() {
        return time;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("event", eventName);
            json.put("uid", uid == null ? "" : uid);
            json.put("time", time);
        } catch (JSONException ignored) {
            // 键均为常量 , 不会出错
        }
        return json;
    }

    @Override
    public String toString() {
        return "TrackEvent{" +
                "eventName='" + eventName + '\'' +
                ", uid='" + uid + '\'' +
                ", time=" + time +
                '}';
    }
}
