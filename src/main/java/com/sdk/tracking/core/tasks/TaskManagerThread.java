package com.sdk.tracking.core.tasks;

import com.pillow.logger.BaseLogger;
import com.sdk.tracking.models.TrackEvent;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 埋点上报线程 : 按顺序取出队列中的事件写入埋点日志
 * startTasks 之前加入的事件在线程启动后依次处理
 */
public final class TaskManagerThread extends Thread {

    private static final LinkedBlockingQueue<TrackEvent> QUEUE = new LinkedBlockingQueue<>();

    private static final BaseLogger LOGGER = new BaseLogger("MergeEvent");

    private static TaskManagerThread thread;

    private TaskManagerThread() {
        super("TaskManagerThread");
        setDaemon(true);
    }

    /**
     * 启动上报线程 , 已在运行时不重复启动
     */
    public static synchronized void startTasks() {
        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new TaskManagerThread();
        thread.start();
    }

    public static void addTask(TrackEvent event) {
        QUEUE.offer(event);
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                TrackEvent event = QUEUE.take();
                LOGGER.burialPoint(event.toJson().toString());
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
