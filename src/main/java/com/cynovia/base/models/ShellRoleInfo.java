/*
 * Plain holder of one role's identity, level and server, read through getters only; with no
 * setters or constructor arguments, its fields stay null unless filled by reflection.
 */
package com.cynovia.base.models;

/**
 * 页面上报的角色信息
 */
public class ShellRoleInfo {

    private String roleId;

    private String roleName;

    private String roleLevel;

    private String roleCreateTime;

    private String roleVipLevel;

    private String serverId;

    private String serverName;

    private String extension;

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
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

    public String getExtension() {
        return extension;
    }

    /**
     * Logs only id, name, level and server; create time, VIP level and extension are left out.
     */
    @Override
    public String toString() {
        return "ShellRoleInfo{roleId='" + roleId + "', roleName='" + roleName + "', roleLevel='" + roleLevel
                + "', serverId='" + serverId + "', serverName='" + serverName + "'}";
    }
}
