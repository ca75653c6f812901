/*
 * Single-method callback that hands the clicked AnchorReward to its receiver.
 */
package com.faw.sdk.interfaces.callback.anchor;

import com.faw.sdk.models.redPacket.anchor.AnchorReward;

public interface IRewardTypeClickCallback {

    void click(AnchorReward anchorReward);
}
