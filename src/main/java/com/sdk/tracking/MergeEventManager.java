/*
 * Single tracking entry point. init marks the manager ready and starts the TaskManagerThread.
 * trackEvent then posts each event to the main thread, and handleEvent is the static step that
 * puts it on that thread's queue. Login and logout are recorded as events with the current uid,
 * and every event before init is dropped.
 */
package com.sdk.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cynovia.project.SwitchRunnable;
import com.sdk.tracking.base.interfaces.IEventTrackManager;
import com.sdk.tracking.core.tasks.TaskManagerThread;
import com.sdk.tracking.models.TrackEvent;

/**
 * 聚合埋点 : init 之后记录事件 , 事件在主线程入队 , 由 TaskManagerThread 上报
 */
public final class MergeEventManager implements IEventTrackManager {

    public static final MergeEventManager INSTANCE = new MergeEventManager();

    private volatile boolean initialized;

    private String loginUid;

    public void init(Context context) {
        // The flag is set before the thread starts; events queued in that gap simply wait in the
        // static queue.
        initialized = true;
        TaskManagerThread.startTasks();
    }

    @Override
    public boolean hasInitialized() {
        return initialized;
    }

    @Override
    public void setLoginUid(String uid) {
        loginUid = uid;
        // The uid is kept even before init, although the login event itself is dropped then.
        trackEvent(new TrackEvent("login", uid));
    }

    @Override
    public void trackEventLogout() {
        trackEvent(new TrackEvent("logout", loginUid));
        // The logout event is built before the uid is cleared, so it still names the user who
        // logged out.
        loginUid = null;
    }

    /** 未初始化时忽略 */
    public void trackEvent(TrackEvent event) {
        if (initialized) {
            new Handler(Looper.getMainLooper()).post(new SwitchRunnable(5, this, event));
        }
    }

    public static void handleEvent(MergeEventManager manager, TrackEvent event) {
        TaskManagerThread.addTask(event);
    }
}
