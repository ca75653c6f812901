package com.faw.sdk.models.redPacket.anchor;

/**
 * A reward type an anchor can send.
 */
public class AnchorReward {

    private int type;
    private String name;

    public String getName() {
        return name;
    }
}
