package com.faw.sdk.models.redPacket.anchor;

import java.util.List;

/**
 * A reward type an anchor can send, with its gears.
 */
public class AnchorReward {

    private int type;
    private String name;
    private List<AnchorRewardGear> gears;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "AnchorReward{type=" + type + ", name='" + name + "', gears=" + gears + "}";
    }
}
