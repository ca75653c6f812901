package com.zennerel.sdk.ui.test;

import com.pillow.ui.interfaeces.IBasePresenter;

/**
 * The running-test warning: shown while a package is in a test state, closed by its button or
 * after two seconds.
 */
public interface RunningTestContract {

    interface View {
        void dismiss();
    }

    interface Presenter extends IBasePresenter {
    }
}
