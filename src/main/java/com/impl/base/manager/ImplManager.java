package com.impl.base.manager;

import android.app.Activity;
import android.util.Log;

import com.impl.base.models.ReportType;
import com.sdk.common.utils.MetaDataUtils;

import java.util.Arrays;

/**
 * 投放归因 SDK (meta-data ImplSdkName 指定 , 例如 KuaiShou / Tt) 的上报入口
 * 上报与页面生命周期转给已设置的归因实现 ; 未设置时只记录日志
 */
public final class ImplManager {

    private static final String TAG = "ImplManager";

    /**
     * 归因 SDK 实现
     */
    public interface IImplSdk {

        void eventReport(Activity activity, ReportType type, String... params);

        void activityResume(Activity activity);

        void activityPause(Activity activity);

        void activityDestroy(Activity activity);
    }

    private static volatile ImplManager instance;

    private IImplSdk implSdk;

    private ImplManager() {
    }

    public static ImplManager getInstance() {
        if (instance == null) {
            synchronized (ImplManager.class) {
                if (instance == null) {
                    instance = new ImplManager();
                }
            }
        }
        return instance;
    }

    public void setImplSdk(IImplSdk implSdk) {
        this.implSdk = implSdk;
    }

    public void eventReport(Activity activity, ReportType type, String... params) {
        String implName = activity == null ? "" : MetaDataUtils.loadMetaDataValue(activity, "ImplSdkName", "");
        Log.d(TAG, "eventReport --> Impl : " + implName + " , Type : " + type + " , Params : " + Arrays.toString(params));
        if (implSdk == null) {
            Log.w(TAG, "未设置归因 SDK , 不上报 " + type);
            return;
        }
        implSdk.eventReport(activity, type, params);
    }

    public void activityResume(Activity activity) {
        if (implSdk != null) {
            implSdk.activityResume(activity);
        }
    }

    public void activityPause(Activity activity) {
        if (implSdk != null) {
            implSdk.activityPause(activity);
        }
    }

    public void activityDestroy(Activity activity) {
        if (implSdk != null) {
            implSdk.activityDestroy(activity);
        }
    }
}
