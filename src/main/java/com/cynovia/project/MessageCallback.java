package com.cynovia.project;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

/**
 * Main-thread side of ResourceReleaser: message 1 carries a resource to recycle.
 */
public final class MessageCallback implements Handler.Callback {
    public static final int MSG_CLEAN = 1;

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == MSG_CLEAN) {
            ((Resource) message.obj).recycle();
            return true;
        }
        return false;
    }
}
