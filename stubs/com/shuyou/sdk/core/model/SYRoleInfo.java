// Stand-in for the SYSDK role model (com.shuyou.sdk.core.model.SYRoleInfo), written from its caller
// com.example.wanyu.HuowuManager. No package registry serves the SYSDK.
package com.shuyou.sdk.core.model;

/** The role the game submits with SYSDK.submitRoleInfo. */
public class SYRoleInfo {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String roleCreateTime;
    private String fightValue;
    private String moneyNum;
    private String vip;
    private String partyId;
    private String partyName;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setFightValue(String fightValue) {
        this.fightValue = fightValue;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }
}
