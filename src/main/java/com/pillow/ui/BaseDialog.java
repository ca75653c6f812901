/*
 * Base dialog that builds itself on first show: onCreate inflates the layout into rootView, then
 * creates the presenter and runs initView and initData in that order. It is registered for
 * messages only between onStart and onStop, so a hidden dialog receives none. Clicks and messages
 * a subclass does not claim are logged; resources are looked up by name.
 */
package com.pillow.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.pillow.ui.interfaeces.IBasePresenter;
import com.pillow.ui.message.BaseMessageEvent;
import com.pillow.ui.message.MessageManager;
import com.sdk.common.utils.ResourceHelper;

/**
 * 弹窗基类 : 首次显示 (onCreate) 时加载布局到 rootView , 创建 Presenter , initView , initData ;
 * 显示期间注册消息 (子类的 @Subscribe 方法) , 关闭后注销
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    protected Activity mActivity;

    protected View rootView;

    protected IBasePresenter mPresenter;

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        // mActivity is null when the context is not an Activity.
        this.mActivity = context instanceof Activity ? (Activity) context : null;
    }

    public abstract int initLayoutId();

    public abstract void initView();

    public abstract void initData();

    /** 没有 Presenter 的弹窗不必重写 */
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is set, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's own layout attributes are not applied; rootView
        // stays null until the first show.
        rootView = LayoutInflater.from(getContext()).inflate(initLayoutId(), null);
        setContentView(rootView);
        // Transparent window background, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Created after the views exist; stays null unless initPresenter is overridden.
        mPresenter = initPresenter();
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each show registers again; a repeat registration of the same object is ignored.
        MessageManager.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop also stops MAIN messages already queued for this
        // dialog.
        MessageManager.getInstance().unregister(this);
        super.onStop();
    }

    /** 子类未处理的点击 */
    @Override
    public void onClick(View v) {
        Log.d("BaseDialog", getClass().getSimpleName() + " click not handled : " + v.getId());
    }

    /** 子类重写并标记 @Subscribe 接收消息 , 未处理的交回此处 */
    public void onMessageEvent(BaseMessageEvent event) {
        // Only a subclass's @Subscribe override brings messages here; this base method carries no
        // annotation of its own.
        Log.d("BaseDialog", getClass().getSimpleName() + " message not handled : " + event);
    }

    public void postMessage(BaseMessageEvent event) {
        MessageManager.getInstance().postMessage(event);
    }

    public int loadLayout(String name) {
        // Uses the dialog's context, which may be a themed wrapper of the one passed in.
        return ResourceHelper.getIdentifier(getContext(), name, "layout");
    }

    public int loadId(String name) {
        return ResourceHelper.getIdentifier(getContext(), name, "id");
    }

    public int loadDrawable(String name) {
        return ResourceHelper.getIdentifier(getContext(), name, "drawable");
    }
}
