/*
 * Plain mutable record of one opened live-room packet: row id, owning user name, packet id, reward
 * type, amount text and receive time. It can be built empty and filled by setters, or built with
 * every field at once.
 */
package com.faw.sdk.models.sql.redPacket;

/**
 * A live-room red packet the account opened.
 */
public class SqlLiveRedPacketModel {

    private Long id;
    private String userName;
    private String packetId;
    /**
     * Boxed, so it may be null. Compare it with Objects.equals, as the packet list does for its
     * own reward type, rather than unboxing.
     */
    private Integer rewardType;
    private String amount;
    /**
     * Epoch value as a long, 0 when built with the empty constructor.
     */
    private long receiveTime;

    public SqlLiveRedPacketModel() {
    }

    public SqlLiveRedPacketModel(Long id, String userName, String packetId, Integer rewardType, String amount,
                                 long receiveTime) {
        this.id = id;
        this.userName = userName;
        this.packetId = packetId;
        this.rewardType = rewardType;
        this.amount = amount;
        this.receiveTime = receiveTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public Integer getRewardType() {
        return rewardType;
    }

    public void setRewardType(Integer rewardType) {
        this.rewardType = rewardType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }
}
