/*
 * Read-only view of one order request from the page: order and product data, amounts, the buyer's
 * role and server, a notify url and an extension string. It has no setters or constructor
 * arguments, so strings stay null and ints stay 0 unless a reflective parser fills them.
 */
package com.cynovia.base.models.pay;

/**
 * 页面下单参数 , price 为分
 */
public class PayModel {

    private String cpOrder;

    private String productId;

    private String productName;

    private String productDesc;

    private int productNumber;

    /**
     * Kept as text rather than a number, so callers parse it themselves.
     */
    private String price;

    private int coinNumber;

    private int ratio;

    private String roleId;

    private String roleName;

    private String roleLevel;

    private String roleVipLevel;

    private String serverId;

    private String serverName;

    private String notifyUrl;

    private String extension;

    public String getCpOrder() {
        return cpOrder;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public String getPrice() {
        return price;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public int getRatio() {
        return ratio;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleVipLevel() {
        return roleVipLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * Logs only order, product, price, role id and server id; names, levels, notify url and
     * extension stay out.
     */
    @Override
    public String toString() {
        return "PayModel{cpOrder='" + cpOrder + "', productId='" + productId + "', price='" + price
                + "', roleId='" + roleId + "', serverId='" + serverId + "'}";
    }
}
