package com.pillow.ui;

import android.app.Activity;

import com.pillow.ui.interfaeces.IBasePresenter;
import com.pillow.ui.message.BaseMessageEvent;
import com.pillow.ui.message.MessageManager;

/**
 * Presenter 基类 , 持有页面与视图 , 创建时注册消息订阅 , onDetached 时注销
 *
 * @param <V> 视图接口
 */
public abstract class BasePresenter<V> implements IBasePresenter {

    public Activity mActivity;

    public V mView;

    public BasePresenter(Activity activity, V view) {
        this.mActivity = activity;
        this.mView = view;
        MessageManager.getInstance().register(this);
    }

    @Override
    public void onDetached() {
        MessageManager.getInstance().unregister(this);
    }

    /**
     * 发送消息
     */
    public void postMessage(BaseMessageEvent event) {
        MessageManager.getInstance().postMessage(event);
    }
}
