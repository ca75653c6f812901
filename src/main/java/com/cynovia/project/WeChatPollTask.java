/*
 * Timer task that, on each run, sends a message with what = 1 to the activity's handler unless the
 * activity's finished flag is set. It runs on the Timer thread, and the handler delivers the
 * message on its own looper, so ticks stop reaching the handler once finished is true.
 */
package com.cynovia.project;

import android.os.Message;

import com.torvovio.core.activity.WeChatH5Activity;

import java.util.TimerTask;

public final class WeChatPollTask extends TimerTask {
    public final WeChatH5Activity activity;

    public WeChatPollTask(WeChatH5Activity activity) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        if (!this.activity.finished) {
            Message message = new Message();
            message.what = 1;

            this.activity.handler.sendMessage(message);
        }
    }
}
