package com.pillow.ui.interfaeces;

public interface IBasePresenter {

    /**
     * 页面关闭时调用 , 释放 Presenter 持有的订阅
     */
    void onDetached();
}
