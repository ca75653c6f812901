package com.sdk.common.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理 : 即时任务 , 延时任务 , 周期任务
 */
public final class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;

    private final ExecutorService executor;

    private final ScheduledExecutorService scheduler;

    private ThreadPoolManager() {
        executor = Executors.newCachedThreadPool(new NamedThreadFactory("pool"));
        scheduler = Executors.newScheduledThreadPool(
                Math.max(2, Runtime.getRuntime().availableProcessors()), new NamedThreadFactory("schedule"));
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 立即在工作线程执行
     */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * 延时执行一次
     */
    public ScheduledFuture<?> scheduleTask(Runnable runnable, long delay, TimeUnit unit) {
        return scheduler.schedule(runnable, delay, unit);
    }

    /**
     * 按固定频率重复执行 , 直到被取消
     */
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        return scheduler.scheduleAtFixedRate(runnable, initialDelay, period, unit);
    }

    /**
     * 取消延时或周期任务 , 已完成或已取消的任务不受影响
     */
    public void cancelScheduledTask(ScheduledFuture<?> future) {
        if (future != null && !future.isDone()) {
            future.cancel(false);
        }
    }

    static final class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger();

        NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ThreadPoolManager-" + prefix + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
