/*
 * Presenter of the running-test warning. When it is detached, it logs a warning and closes the
 * dialog through its view.
 */
package com.zennerel.sdk.ui.test;

import android.app.Activity;

import com.pillow.ui.BasePresenter;
import com.zennerel.sdk.utils.Logger;

public class RunningTestPresenter extends BasePresenter<RunningTestContract.View> implements RunningTestContract.Presenter {

    public RunningTestPresenter(Activity activity, RunningTestContract.View view) {
        super(activity, view);
    }

    /**
     * The warning is done with: its dialog closes.
     */
    @Override
    public void onDetached() {
        // The base detach runs before the view is told to dismiss.
        super.onDetached();
        Logger.warn("运行测试提示已确认");
        mView.dismiss();
    }
}
