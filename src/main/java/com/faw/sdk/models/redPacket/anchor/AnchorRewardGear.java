package com.faw.sdk.models.redPacket.anchor;

/**
 * One gear (amount and count) of an anchor reward.
 */
public class AnchorRewardGear {

    private String amount;
    private int count;

    public String getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }
}
