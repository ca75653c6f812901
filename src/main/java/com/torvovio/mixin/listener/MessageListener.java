package com.torvovio.mixin.listener;

import com.cynovia.project.SdkMessage;

/**
 * Receives the message a task produced, on the main thread.
 */
public interface MessageListener {

    void handleMessage(SdkMessage message);
}
