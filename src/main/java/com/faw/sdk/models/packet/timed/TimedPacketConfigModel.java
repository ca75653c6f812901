package com.faw.sdk.models.packet.timed;

/**
 * The timed (on the hour) red packet from the heartbeat's reward. Times are epoch seconds as
 * strings; {@code countTime} is the countdown in seconds that the float view works out.
 */
public class TimedPacketConfigModel {

    private String id;
    /** 0 closed, 1 open */
    private int status;
    private String currentTime;
    private String endTime;
    private transient long countTime;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    @Override
    public String toString() {
        return "TimedPacketConfigModel{id='" + id + "', status=" + status + ", currentTime='" + currentTime
                + "', endTime='" + endTime + "', countTime=" + countTime + "}";
    }
}
