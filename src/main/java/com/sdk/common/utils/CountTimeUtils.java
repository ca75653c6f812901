package com.sdk.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时 , 每秒在主线程回调一次剩余时间 , 到时回调结束
 */
public class CountTimeUtils {

    /**
     * 倒计时回调 (主线程)
     */
    public interface OnCountTimeListener {

        /**
         * @param millisUntilFinished 剩余毫秒
         */
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final long INTERVAL = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final long millisInFuture;

    private final OnCountTimeListener listener;

    private long stopTimeInFuture;

    private volatile boolean isStart;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isStart) {
                return;
            }
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0L) {
                isStart = false;
                listener.onFinish();
                return;
            }
            listener.onTick(left);
            handler.postDelayed(this, Math.min(left, INTERVAL));
        }
    };

    public CountTimeUtils(long millisInFuture, OnCountTimeListener listener) {
        this.millisInFuture = millisInFuture;
        this.listener = listener;
    }

    /**
     * 开始倒计时 , 已开始时不重复开始
     */
    public synchronized void start() {
        if (isStart) {
            return;
        }
        isStart = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    public synchronized void cancel() {
        isStart = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStart() {
        return isStart;
    }
}
