/*
 * Read-only holder with no setters and no constructor arguments, so each field stays null unless
 * the parser fills it. getActivities returns the stored list itself, not a copy.
 */
package com.faw.sdk.models.activities;

import java.util.List;

/**
 * The activities open to the account, from {@code sdk.activity.publicConfig}.
 */
public class ActivitiesConfig {

    private String type;
    private String serverId;
    private List<String> activities;

    public String getType() {
        return type;
    }

    public String getServerId() {
        return serverId;
    }

    public List<String> getActivities() {
        return activities;
    }

    @Override
    public String toString() {
        return "ActivitiesConfig{type='" + type + "', serverId='" + serverId + "', activities=" + activities + "}";
    }
}
