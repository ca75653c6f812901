package com.sdk.pay.models;

/**
 * 支付订单信息
 */
public class OrderInfo {

    /**
     * SDK 订单号
     */
    private String orderId;

    /**
     * 游戏 (CP) 订单号
     */
    private String cpOrderId;

    private String uid;

    private String userName;

    /**
     * 金额 (元)
     */
    private String price;

    private String productId;

    private String productName;

    private String productDesc;

    private String roleId;

    private String roleName;

    private String roleLevel;

    private String serverId;

    private String serverName;

    private String notifyUrl;

    private String extension;

    /**
     * 是否 SDK 内部充值 (内部充值不回调 CP)
     */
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

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public boolean isInsideRecharge() {
        return insideRecharge;
    }

    public void setInsideRecharge(boolean insideRecharge) {
        this.insideRecharge = insideRecharge;
    }

    @Override
    public String toString() {
        return "OrderInfo{" +
                "orderId='" + orderId + '\'' +
                ", cpOrderId='" + cpOrderId + '\'' +
                ", uid='" + uid + '\'' +
                ", userName='" + userName + '\'' +
                ", price='" + price + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", serverId='" + serverId + '\'' +
                ", insideRecharge=" + insideRecharge +
                '}';
    }
}
