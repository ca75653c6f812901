/*
 * Holds one process-wide pair of executors: an unbounded cached pool for immediate work and a
 * four-thread scheduler for delayed and periodic work. Callers reach the singleton through
 * getInstance. They keep the ScheduledFuture that a schedule call returns and pass it to
 * cancelScheduledTask to stop the task.
 */
package com.sdk.common.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 线程池 : 即时 , 延时与周期任务 (守护线程)
 */
public final class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    /**
     * Every worker of both pools is a daemon thread named ThreadPoolManager, so pending work never
     * keeps the process alive.
     */
    private final ThreadFactory factory = r -> {
        Thread thread = new Thread(r, "ThreadPoolManager");
        thread.setDaemon(true);
        return thread;
    };

    private final ExecutorService executor = Executors.newCachedThreadPool(factory);

    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(4, factory);

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public ScheduledFuture<?> scheduleTask(Runnable runnable, long delay, TimeUnit unit) {
        return scheduler.schedule(runnable, delay, unit);
    }

    /** 重复执行直到取消 */
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        return scheduler.scheduleAtFixedRate(runnable, initialDelay, period, unit);
    }

    /** 未开始的不再执行 , 周期任务不再重复 ; null 或已结束的任务忽略 */
    public void cancelScheduledTask(ScheduledFuture<?> future) {
        if (future != null) {
            // Passing false lets a run that is already executing finish instead of interrupting
            // it.
            future.cancel(false);
        }
    }
}
