package com.faw.sdk.models.event;

import com.pillow.ui.message.BaseMessageEvent;

/**
 * An event of the faw layer, posted through the MessageManager; a failure carries its message as
 * data.
 */
public class ChannelEvent extends BaseMessageEvent {

    public ChannelEvent(ChannelCode code) {
        super(code);
    }

    public ChannelEvent(ChannelCode code, String message) {
        super(code, message);
    }
}
