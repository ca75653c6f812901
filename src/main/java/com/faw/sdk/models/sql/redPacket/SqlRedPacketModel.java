package com.faw.sdk.models.sql.redPacket;

/**
 * One red packet of the packet list; {@code rewardType} 1 is cash (yuan), 2 a count of items.
 */
public class SqlRedPacketModel {

    private String id;
    private Integer rewardType;
    private String amount;
    /** 0 not opened, 1 opened */
    private int status;

    public String getId() {
        return id;
    }

    public Integer getRewardType() {
        return rewardType;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }
}
