/*
 * Counts down on the main thread. start fixes an end time on the elapsed-realtime clock and posts
 * this runnable; each run then reports the time left and reposts itself until the end is reached.
 * cancel clears the flag and removes pending posts. run checks the flag as well, so a tick that
 * was already dequeued does nothing.
 */
package com.sdk.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时 : 每秒在主线程回调剩余毫秒 , 到时回调结束
 */
public class CountTimeUtils implements Runnable {

    public interface OnCountTimeListener {

        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long millisInFuture;
    private final OnCountTimeListener listener;
    private long stopTime;
    private volatile boolean isStart;

    public CountTimeUtils(long millisInFuture, OnCountTimeListener listener) {
        this.millisInFuture = millisInFuture;
        this.listener = listener;
    }

    /** 已开始时不重复开始 */
    public synchronized void start() {
        if (!isStart) {
            isStart = true;
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
            // neither shifts the end time.
            stopTime = SystemClock.elapsedRealtime() + millisInFuture;
            handler.post(this);
        }
    }

    public synchronized void cancel() {
        isStart = false;
        handler.removeCallbacks(this);
    }

    public boolean isStart() {
        return isStart;
    }

    @Override
    public void run() {
        if (!isStart) {
            return;
        }
        long left = stopTime - SystemClock.elapsedRealtime();
        if (left <= 0L) {
            // The flag is cleared before onFinish, so the same instance can be started again from
            // the callback.
            isStart = false;
            listener.onFinish();
        } else {
            listener.onTick(left);
            // The wait is at most one second. Example: with 2500 ms left, the ticks report 2500,
            // 1500 and 500, and the run 500 ms later reaches zero and finishes.
            handler.postDelayed(this, Math.min(left, 1000L));
        }
    }
}
