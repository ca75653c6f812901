package com.cynovia.project;

import android.os.AsyncTask;

import com.torvovio.mixin.listener.MessageListener;
import com.torvovio.mixin.task.SdkTask;

/**
 * Runs an SdkTask off the main thread and hands its message to the listener on the main thread.
 * Whatever the task throws (including a missing native library) becomes an error message: a
 * SecurityException a permissionNotice, anything else SERVER_ERROR.
 */
public final class AsyncTaskRunner extends AsyncTask<String, Void, SdkMessage> {

    public final SdkTask task;
    public final MessageListener listener;

    public AsyncTaskRunner(SdkTask task, MessageListener listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    protected SdkMessage doInBackground(String... params) {
        String orderNo = params.length > 0 ? params[0] : null;
        try {
            return task.run(params);
        } catch (SecurityException e) {
            ErrorReporter.report(ErrorType.TaskException, e, orderNo, "缺少权限");
            return new SdkMessage(TaskType.permissionNotice, ResultCode.FAIL.getCode(), "缺少权限：" + e.getMessage(), null);
        } catch (Throwable e) {
            ErrorReporter.report(ErrorType.TaskException, e, orderNo, "SDK任务执行失败");
            return new SdkMessage(TaskType.SERVER_ERROR, ResultCode.FAIL.getCode(), "SDK任务执行失败", null);
        }
    }

    @Override
    protected void onPostExecute(SdkMessage message) {
        listener.handleMessage(message);
    }
}
