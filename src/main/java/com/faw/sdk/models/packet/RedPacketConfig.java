package com.faw.sdk.models.packet;

/**
 * Red packet settings of the red envelope build; an empty config when none was loaded.
 */
public class RedPacketConfig {

    private String title;
    private String ruleUrl;

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "RedPacketConfig{title='" + title + "', ruleUrl='" + ruleUrl + "'}";
    }
}
