/*
 * Singleton that looks up the static INSTANCE field of MergeEventManager by reflection, typed as
 * IEventTrackManager, and reports whether tracking is ready.
 */
package com.cynovia.project;

import com.faw.sdk.utils.Logger;
import com.sdk.common.utils.ReflectionUtils;
import com.sdk.tracking.MergeEventManager;
import com.sdk.tracking.base.interfaces.IEventTrackManager;

public final class EventTracker {

    /**
     * 通过反射读取 MergeEventManager 的 INSTANCE
     */
    public EventTracker(){
        // A failed lookup is only logged, and eventTrackManager stays null.
        try {
            Class eventTrackManagerClass = MergeEventManager.class;
            eventTrackManager = ReflectionUtils.getClassStaticFiledWithType(eventTrackManagerClass,IEventTrackManager.class,"INSTANCE");
            Logger.debug("eventTrackManager : " + eventTrackManager);
        }catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e){
            Logger.error(e);
        }
    }

    /**
     * 事件追踪管理器
     */
    public IEventTrackManager eventTrackManager;

    /**
     * 单例
     */
    public static final EventTracker instance = new EventTracker();

    /**
     * 是否初始化
     */
    public boolean initialized;

    /**
     * 事件追踪是否初始化
     *
     * @return true：事件追踪是否初始化
     */
    public final boolean isInitialized(){
        // Both must hold: the initialized flag that callers set, and the manager's own state. The
        // && skips the manager while the flag is false.
        return initialized && eventTrackManager.hasInitialized();
    }

}
