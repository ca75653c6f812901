/*
 * Holds one VIP packet's id, title, amount text and received flag. Only the status has a setter,
 * so a screen can mark the packet received in memory, and toString prints every field.
 */
package com.faw.sdk.models.packet;

/**
 * One exclusive (VIP) red packet the account can receive.
 */
public class VipPacketModel {

    private String id;
    private String title;
    private String amount;
    /** 0 not received yet, 1 received */
    private int status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "VipPacketModel{id='" + id + "', title='" + title + "', amount='" + amount + "', status=" + status + "}";
    }
}
