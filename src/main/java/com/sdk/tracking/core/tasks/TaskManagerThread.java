/*
 * Drains a static unbounded queue on a single daemon thread and logs each event's toString as a
 * burial point, in arrival order. startTasks is synchronized, so concurrent calls start one
 * thread, and a thread that has died is replaced.
 */
package com.sdk.tracking.core.tasks;

import com.pillow.logger.BaseLogger;
import com.sdk.tracking.models.TrackEvent;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 埋点上报线程 : 依次取出队列中的事件写入埋点日志 ; 启动前入队的事件在启动后处理
 */
public final class TaskManagerThread extends Thread {

    private static final LinkedBlockingQueue<TrackEvent> QUEUE = new LinkedBlockingQueue<>();

    private static final BaseLogger LOGGER = new BaseLogger("MergeEvent");

    private static TaskManagerThread thread;

    private TaskManagerThread() {
        super("TaskManagerThread");
        setDaemon(true);
    }

    /** 已在运行时不重复启动 */
    public static synchronized void startTasks() {
        if (thread == null || !thread.isAlive()) {
            thread = new TaskManagerThread();
            thread.start();
        }
    }

    public static void addTask(TrackEvent event) {
        // offer on an unbounded LinkedBlockingQueue does not fail for capacity, but a null event
        // throws NullPointerException.
        QUEUE.offer(event);
    }

    @Override
    public void run() {
        try {
            while (true) {
                // take blocks while the queue is empty, so the thread idles without spinning.
                LOGGER.burialPoint(QUEUE.take().toString());
            }
        } catch (InterruptedException ignored) {
            // 线程结束
        }
    }
}
