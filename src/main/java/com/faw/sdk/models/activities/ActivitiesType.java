package com.faw.sdk.models.activities;

/**
 * The kind of activities config to load: the red envelope build or the normal (VIP) build.
 */
public enum ActivitiesType {
    redEnvelope("redEnvelope"),
    vip("vip");

    private final String name;

    ActivitiesType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
