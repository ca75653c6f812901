/*
 * Holds one payment order's ids, user and price as plain string fields with getters and setters.
 */
package com.sdk.pay.models;

/**
 * 支付订单 (由服务端下单结果填充)
 */
public class OrderInfo {

    private String orderId;
    private String cpOrderId;
    private String uid;
    private String userName;
    /**
     * The price stays a string, so it is passed along exactly as received and never parsed here.
     */
    private String price;
    /** SDK 内部充值 , 不回调 CP */
    private boolean insideRecharge;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isInsideRecharge() {
        return insideRecharge;
    }

    @Override
    public String toString() {
        // Prints every field for logs, including uid and userName, with strings quoted; null
        // fields appear as null.
        return "OrderInfo{orderId='" + orderId + "', cpOrderId='" + cpOrderId + "', uid='" + uid
                + "', userName='" + userName + "', price='" + price + "', insideRecharge=" + insideRecharge + '}';
    }
}
