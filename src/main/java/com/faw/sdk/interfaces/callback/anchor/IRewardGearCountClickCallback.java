/*
 * Single-method callback that hands the clicked AnchorRewardGear to its receiver.
 */
package com.faw.sdk.interfaces.callback.anchor;

import com.faw.sdk.models.redPacket.anchor.AnchorRewardGear;

public interface IRewardGearCountClickCallback {

    void click(AnchorRewardGear anchorRewardGear);
}
