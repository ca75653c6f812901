/*
 * Base presenter holding its activity and view and registered for messages from construction until
 * onDetached.
 */
package com.pillow.ui;

import android.app.Activity;

import com.pillow.ui.interfaeces.IBasePresenter;
import com.pillow.ui.message.BaseMessageEvent;
import com.pillow.ui.message.MessageManager;

/**
 * Presenter 基类 : 创建时注册消息 , onDetached 时注销
 */
public abstract class BasePresenter<V> implements IBasePresenter {

    public Activity mActivity;

    public V mView;

    public BasePresenter(Activity activity, V view) {
        this.mActivity = activity;
        this.mView = view;
        // Registers in the constructor, so the presenter receives messages as soon as it exists,
        // before a BaseActivity registers itself.
        MessageManager.getInstance().register(this);
    }

    @Override
    public void onDetached() {
        // Removes every subscription of this presenter.
        MessageManager.getInstance().unregister(this);
    }

    public void postMessage(BaseMessageEvent event) {
        MessageManager.getInstance().postMessage(event);
    }
}
