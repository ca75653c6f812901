/*
 * A singleton whose eventReport only writes the event and its parameters to the debug log under
 * the ImplManager tag and sends nothing anywhere. The activity lifecycle hooks do nothing.
 */
package com.impl.base.manager;

import android.app.Activity;
import android.util.Log;

import com.impl.base.models.ReportType;

import java.util.Arrays;

/**
 * 投放归因 SDK 的入口 : 未接入归因 SDK , 上报只记日志 , 页面生命周期不做处理
 */
public final class ImplManager {

    private static final ImplManager INSTANCE = new ImplManager();

    public static ImplManager getInstance() {
        return INSTANCE;
    }

    public void eventReport(Activity activity, ReportType type, String... params) {
        // Arrays.toString formats the varargs; for example, Login with "u1" logs "eventReport -->
        // Login [u1]" followed by the note.
        Log.d("ImplManager", "eventReport --> " + type + " " + Arrays.toString(params) + " , 未接入归因 SDK");
    }

    public void activityResume(Activity activity) {
    }

    public void activityPause(Activity activity) {
    }

    public void activityDestroy(Activity activity) {
    }
}
