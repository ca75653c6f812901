/*
 * Base class for the payment activities. It registers each instance in a static class-keyed map
 * and fixes a startup order of initData, then initView. It runs SDK tasks in the background with
 * the activity as listener and can finish every registered activity at once. It also suppresses
 * transition animations and, on Android 8.0, clears the requested orientation of translucent or
 * floating windows before the platform's onCreate.
 */
package com.torvovio.core.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import com.cynovia.project.AsyncTaskRunner;
import com.cynovia.project.DebugTrace;
import com.cynovia.project.LogBuilder;
import com.cynovia.project.PaymentOrderRequest;
import com.cynovia.project.ResultTask;
import com.cynovia.project.SharedHelpers;
import com.cynovia.project.TaskType;
import com.torvovio.api.enums.ErrorCode;
import com.torvovio.mixin.listener.MessageListener;
import com.torvovio.mixin.task.SdkTask;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends Activity implements MessageListener {

    // 管理Activity
    public final static HashMap<Class<? extends BaseActivity>, BaseActivity> activities = new HashMap<Class<? extends BaseActivity>, BaseActivity>(3);

    public abstract void initData();

    public abstract void initView();

    /**
     * Subclasses read the request in initData and use those fields in initView, so this order must
     * hold.
     */
    public void initActivity() {
        activities.put(this.getClass(), this);
        initData();
        initView();
    }

    /**
     * finish only schedules destruction, so the removals in onDestroy don't run during this loop;
     * the map is cleared here instead.
     */
    public void finishAllActivities() {
        for (Map.Entry<Class<? extends BaseActivity>, BaseActivity> entry : activities.entrySet()) {
            LogBuilder.begin("结束Activity：").append(entry.getValue().getLocalClassName());
            DebugTrace.trace();
            entry.getValue().finish();
        }

        activities.clear();
    }

    @Override
    public void finish() {
        super.finish();

        // Looks up a no_anim drawable by name; if it is absent the id is 0, and passing 0 to
        // overridePendingTransition means no animation.
        int animId = getResources().getIdentifier("no_anim", "drawable", getPackageName());
        overridePendingTransition(animId, animId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the window's translucent-or-floating attribute through hidden platform APIs; any
        // reflection failure leaves the flag false and skips the change.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            boolean isTranslucentOrFloating = false;
            try {
                int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
                final TypedArray ta = obtainStyledAttributes(styleableRes);
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            if (isTranslucentOrFloating) {
                 // Rewrites the private ActivityInfo so this window's orientation is unspecified.
                 try {
                    Field field = Activity.class.getDeclaredField("mActivityInfo");
                    field.setAccessible(true);
                    ActivityInfo activityInfo = (ActivityInfo) field.get(this);
                    activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    field.setAccessible(false);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                DebugTrace.trace();
            }
        }

        int animId = getResources().getIdentifier("no_anim", "drawable", getPackageName());
        overridePendingTransition(animId, animId);

        // super.onCreate comes last so the base class already sees the changed orientation.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugTrace.trace();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        DebugTrace.trace();

        super.onStop();
    }

    @Override
    public void onDestroy() {
        DebugTrace.trace();
        // A destroyed activity leaves the map, unless a newer one of its class has replaced it.
        activities.remove(getClass(), this);

        super.onDestroy();
    }

    public void executeTask(TaskType type, String... params) {
        // A null type or no parameters notifies E999 and finishes every activity instead of
        // running a task.
        if (type == null || params.length == 0) {
            LogBuilder.begin("任务参数为空！params：").append(params);
            DebugTrace.trace();
            SharedHelpers.helper.notifyError(ErrorCode.E999, "SDK任务参数为空，请联系SDK开发者");
            finishAllActivities();
            return;
        }

        SdkTask task = null;
        // QUERY_RESULT maps to ResultTask and ORDER_REQUEST to PaymentOrderRequest; other types
        // leave task null.
        switch (type) {
            case QUERY_RESULT:
                task = new ResultTask();
                break;
            case ORDER_REQUEST:
                task = new PaymentOrderRequest();
                break;
            default:
                DebugTrace.trace();
                break;
        }

        // The runner gets this activity as the MessageListener whose handleMessage receives the
        // outcome, and params as the task arguments.
        new AsyncTaskRunner(task, this).execute(params);
    }
}
