/*
 * Holds one receipt, filled without constructor or setters. The gain-details adapter reads the
 * user name and amount for each row, and the receive time for the row's toast.
 */
package com.faw.sdk.models.packet.receive;

/**
 * One received red packet in a gain list.
 */
public class ReceivePacketInfo {

    private String id;
    private String userName;
    private String amount;
    private String receiveTime;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAmount() {
        return amount;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    @Override
    public String toString() {
        return "ReceivePacketInfo{id='" + id + "', userName='" + userName + "', amount='" + amount
                + "', receiveTime='" + receiveTime + "'}";
    }
}
