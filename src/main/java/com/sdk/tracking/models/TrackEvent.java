/*
 * One tracking event stamped with its creation time in epoch milliseconds. toString writes it as a
 * JSON object, with a null uid as an empty string.
 */
package com.sdk.tracking.models;

/** 埋点事件 */
public class TrackEvent {

    private final String eventName;
    private final String uid;
    private final long time = System.currentTimeMillis();

    public TrackEvent(String eventName, String uid) {
        this.eventName = eventName;
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "{\"event\":\"" + eventName + "\",\"uid\":\"" + (uid == null ? "" : uid) + "\",\"time\":" + time + "}";
    }
}
