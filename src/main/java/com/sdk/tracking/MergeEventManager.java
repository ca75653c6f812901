package com.sdk.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cynovia.project.SwitchRunnable;
import com.sdk.tracking.base.interfaces.IEventTrackManager;
import com.sdk.tracking.core.tasks.TaskManagerThread;
import com.sdk.tracking.models.TrackEvent;

/**
 * 聚合埋点管理 : init 后记录事件 , 事件在主线程入队 , 由 TaskManagerThread 上报
 */
public final class MergeEventManager implements IEventTrackManager {

    private static final String TAG = "MergeEventManager";

    public static final MergeEventManager INSTANCE = new MergeEventManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean initialized;

    private String loginUid;

    private MergeEventManager() {
    }

    public void init(Context context) {
        initialized = true;
        TaskManagerThread.startTasks();
    }

    @Override
    public boolean hasInitialized() {
        return initialized;
    }

    @Override
    public void setLoginUid(String uid) {
        this.loginUid = uid;
        trackEvent(new TrackEvent("login", uid));
    }

    @Override
    public void trackEventLogout() {
        trackEvent(new TrackEvent("logout", loginUid));
        loginUid = null;
    }

    public void trackEvent(TrackEvent event) {
        if (!initialized) {
            Log.w(TAG, "未初始化 , 忽略事件 : " + event);
            return;
        }
        mainHandler.post(new SwitchRunnable(5, this, event));
    }

    public static void handleEvent(MergeEventManager manager, TrackEvent event) {
        if (manager.initialized) {
            TaskManagerThread.addTask(event);
        }
    }
}
