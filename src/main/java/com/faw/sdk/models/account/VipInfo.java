package com.faw.sdk.models.account;

/**
 * The account's VIP state from {@code sdk.vip.info}.
 */
public class VipInfo {

    private String username;
    private int vipLevel;
    /** recharged so far, in yuan */
    private String rechargeAmount;
    /** still to recharge for the next level, in yuan */
    private String nextLevelAmount;

    public String getUsername() {
        return username;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getNextLevelAmount() {
        return nextLevelAmount;
    }

    @Override
    public String toString() {
        return "VipInfo{username='" + username + "', vipLevel=" + vipLevel + ", rechargeAmount='"
                + rechargeAmount + "', nextLevelAmount='" + nextLevelAmount + "'}";
    }
}
