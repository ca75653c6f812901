/*
 * Plain mutable bean of five strings, each set on its own. An update that calls only some of the
 * setters leaves the other fields as they were from the previous report.
 */
package com.faw.sdk.models.extraData;

/**
 * The role the player is in, as the game last reported it.
 */
public class FawUserExtraData {

    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * The role level is stored as a string, so comparing levels needs a parse first; no format is
     * checked here.
     */
    private String roleLevel;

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

    @Override
    public String toString() {
        // Prints every field, so one log line shows the whole role.
        return "FawUserExtraData{serverId='" + serverId + "', serverName='" + serverName + "', roleId='"
                + roleId + "', roleName='" + roleName + "', roleLevel='" + roleLevel + "'}";
    }
}
