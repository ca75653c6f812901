/*
 * MergeManager.pay copies these values into the uspay order body, but first answers 4041031 when
 * no user is signed in and the game is not offline. payOrder then keeps the object as
 * MergeManager.currentPayParams, and onChannelPayResult reads it back for the paid report. The
 * same instance therefore links the order request, the channel's pay and that report. Plain
 * getters and setters hold the values without checks.
 */
package com.zennerel.sdk.models;

/**
 * One payment: what the game asks for, and what the order request adds (merge order id, the
 * price the backend set, extensions, notify address, user name).
 */
public class MergePayParams {

    /**
     * The order request sends coinNum, ratio and buyNum unchanged, under their own names.
     */
    private int coinNum;
    private int ratio;
    /**
     * pay also keeps it in MergeManager.productId and sends it as productID.
     */
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Never sent as is: the order request and the paid report both send Math.round(price * 100) as
     * money, so 6.0 goes as 600 and 12.5 as 1250.
     */
    private float price;
    private int buyNum;
    /**
     * The role fields go into the order request under roleID, roleName and roleLevel, but not into
     * the paid report.
     */
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String vip;
    /**
     * Sent in the order request under the key notifyUrl.
     */
    private String payNotifyUrl;
    private String extension;
    /**
     * The game's own order id. Both the order request and the paid report send it as cpOrderID,
     * and SdkCallbackHub 25 gets it so the game's pay result carries it.
     */
    private String orderId;
    /**
     * Sent as orderID in the paid report, which reads it from currentPayParams after the channel
     * took the payment.
     */
    private String mergeOrderId;
    private String usExtension;
    private String userName;

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMergeOrderId() {
        return mergeOrderId;
    }

    public void setMergeOrderId(String mergeOrderId) {
        this.mergeOrderId = mergeOrderId;
    }

    public String getUsExtension() {
        return usExtension;
    }

    public void setUsExtension(String usExtension) {
        this.usExtension = usExtension;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // payOrder logs the whole object through this at debug level; string fields are quoted,
        // and a null one prints as null.
        return "MergePayParams{" +
                "coinNum=" + coinNum +
                ", ratio=" + ratio +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", price=" + price +
                ", buyNum=" + buyNum +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", vip='" + vip + '\'' +
                ", payNotifyUrl='" + payNotifyUrl + '\'' +
                ", extension='" + extension + '\'' +
                ", orderId='" + orderId + '\'' +
                ", mergeOrderId='" + mergeOrderId + '\'' +
                ", usExtension='" + usExtension + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
