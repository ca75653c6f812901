/*
 * Hands a VipPacketModel to the receiver together with an int position.
 */
package com.faw.sdk.interfaces.callback;

import com.faw.sdk.models.packet.VipPacketModel;

public interface IVipPacketReceiverCallback {

    void receiverRedPacket(int position, VipPacketModel vipPacketModel);
}
