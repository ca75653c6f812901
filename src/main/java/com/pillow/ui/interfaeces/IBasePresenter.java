/*
 * Presenter contract with one release hook, called from BaseActivity.onDestroy.
 */
package com.pillow.ui.interfaeces;

public interface IBasePresenter {

    /** 页面关闭时释放 */
    void onDetached();
}
