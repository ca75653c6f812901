// Stand-in for the SYSDK order model (com.shuyou.sdk.core.model.SYOrderInfo), written from its
// caller com.example.wanyu.HuowuManager. No package registry serves the SYSDK.
package com.shuyou.sdk.core.model;

/** The order the game pays with SYSDK.pay; cpOrderId is the game's own order id. */
public class SYOrderInfo {
    private String uid;
    private String appId;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String cpOrderId;
    private String money;
    private String productId;
    private String productName;
    private String productDesc;
    private String count;
    private String quantifier;
    private String time;
    private String extString;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setQuantifier(String quantifier) {
        this.quantifier = quantifier;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExtString() {
        return extString;
    }

    public void setExtString(String extString) {
        this.extString = extString;
    }
}
