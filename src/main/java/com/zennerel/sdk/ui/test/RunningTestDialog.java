/*
 * Shows a warning that the build is in a test state, and closes either when the submit button is
 * clicked or two seconds after initData runs, whichever comes first. The timer runs on a shared
 * thread pool and posts back to the UI thread. Both paths end in exitTest, which detaches the
 * presenter, cancels any pending timer and then reports confirmation to MergeManager.
 */
package com.zennerel.sdk.ui.test;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.zennerel.sdk.manager.MergeManager;
import com.pillow.ui.BaseDialog;
import com.pillow.ui.interfaeces.IBasePresenter;
import com.sdk.common.manager.ThreadPoolManager;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RunningTestDialog extends BaseDialog implements RunningTestContract.View {

    /**
     * Kept so exitTest can cancel the two-second auto-close when the user clicks first.
     */
    public ScheduledFuture timeoutTask;

    public AppCompatTextView warningText;
    public AppCompatButton submitButton;

    public RunningTestDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int initLayoutId() {
        return loadLayout("merge_dialog_running_test");
    }

    @Override
    public final void initView() {
        warningText = rootView.findViewById(loadId("merge_content_tv"));
        submitButton = rootView.findViewById(loadId("merge_submit_btn"));
        submitButton.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        warningText.setText("请注意，当前项目处理测试状态下，此包体不可正式投放使用!!!");
        // 2 秒后自动关闭
        timeoutTask = ThreadPoolManager.getInstance().scheduleTask(() -> {
            // The pool runs this off the UI thread, hence the hop back.
            mActivity.runOnUiThread(this::exitTest);
        }, 2, TimeUnit.SECONDS);
    }

    @Override
    public void onClick(View v) {
        if (submitButton != null && v.getId() == submitButton.getId()) {
            exitTest();
        } else {
            super.onClick(v);
        }
    }

    public final void exitTest() {
        mActivity.runOnUiThread(() -> {
            mPresenter.onDetached();
            if (timeoutTask != null) {
                // Cancelling after a click keeps the timer from calling exitTest again.
                ThreadPoolManager.getInstance().cancelScheduledTask(timeoutTask);
            }
            MergeManager.getInstance().onRunningTestConfirmed();
        });
    }

    @Override
    public final IBasePresenter initPresenter() {
        return new RunningTestPresenter(mActivity, this);
    }
}
