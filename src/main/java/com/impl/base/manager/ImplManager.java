package com.impl.base.manager;

import android.app.Activity;
import android.util.Log;

import com.impl.base.models.ReportType;

import java.util.Arrays;

/**
 * 投放归因 SDK 的入口 : 上报与页面生命周期转给设置的实现 , 没有实现时只记日志
 */
public final class ImplManager {

    public interface IImplSdk {

        void eventReport(Activity activity, ReportType type, String... params);

        void onLifecycle(Activity activity, String event);
    }

    private static final ImplManager INSTANCE = new ImplManager();

    private IImplSdk implSdk;

    public static ImplManager getInstance() {
        return INSTANCE;
    }

    public void setImplSdk(IImplSdk implSdk) {
        this.implSdk = implSdk;
    }

    public void eventReport(Activity activity, ReportType type, String... params) {
        Log.d("ImplManager", "eventReport --> " + type + " " + Arrays.toString(params) + (implSdk == null ? " , 未接入归因 SDK" : ""));
        if (implSdk != null) {
            implSdk.eventReport(activity, type, params);
        }
    }

    public void activityResume(Activity activity) {
        lifecycle(activity, "resume");
    }

    public void activityPause(Activity activity) {
        lifecycle(activity, "pause");
    }

    public void activityDestroy(Activity activity) {
        lifecycle(activity, "destroy");
    }

    private void lifecycle(Activity activity, String event) {
        if (implSdk != null) {
            implSdk.onLifecycle(activity, event);
        }
    }
}
