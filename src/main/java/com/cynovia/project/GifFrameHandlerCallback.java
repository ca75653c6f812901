package com.cynovia.project;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread messages of a GifFrameScheduler: 1 shows a loaded frame, 2 clears a frame that is no
 * longer shown.
 */
public final class GifFrameHandlerCallback implements Handler.Callback {
    public final GifFrameScheduler scheduler;

    public GifFrameHandlerCallback(GifFrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            scheduler.setCurrentFrame((GifFrameResult) message.obj);
            return true;
        } else if (message.what == 2) {
            scheduler.requestManager.clear((GifFrameResult) message.obj);
        }
        return false;
    }
}
