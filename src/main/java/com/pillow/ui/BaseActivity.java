/*
 * Base page that builds itself in a fixed order in onCreate: presenter, layout, initView, message
 * registration, then initData, so messages posted while initData runs already reach the page.
 * onDestroy unregisters before detaching the presenter, so no message reaches a page whose
 * presenter is released. Clicks and messages a subclass does not claim are logged. Helpers post
 * messages, show toasts from any thread and look up resources by name.
 */
package com.pillow.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pillow.eventbus.Subscribe;
import com.pillow.eventbus.ThreadMode;
import com.pillow.ui.interfaeces.IBasePresenter;
import com.pillow.ui.message.BaseMessageEvent;
import com.pillow.ui.message.MessageManager;
import com.sdk.common.utils.ResourceHelper;

/**
 * 页面基类 : onCreate 创建 Presenter , 加载布局 , initView , 注册消息 , initData ;
 * onDestroy 注销消息并通知 Presenter
 */
public abstract class BaseActivity<P extends IBasePresenter> extends Activity implements View.OnClickListener {

    /**
     * Created before the layout, so initView can use it; null when initPresenter returns null,
     * which onDestroy checks for.
     */
    protected P mPresenter;

    public abstract P initPresenter();

    public abstract int initLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        setContentView(initLayoutId());
        initView();
        // The presenter registered itself in its constructor, so it is on the list before the
        // page.
        MessageManager.getInstance().register(this);
        initData();
    }

    @Override
    public void onDestroy() {
        MessageManager.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDetached();
        }
        super.onDestroy();
    }

    /** 子类未处理的点击 */
    @Override
    public void onClick(View v) {
        Log.d("BaseActivity", getClass().getSimpleName() + " click not handled : " + v.getId());
    }

    /** 子类未处理的消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseMessageEvent event) {
        // A subclass override with this same signature is the one invoked, since the reflective
        // call dispatches virtually; as the parameter is BaseMessageEvent, it matches every posted
        // message.
        Log.d("BaseActivity", getClass().getSimpleName() + " message not handled : " + event);
    }

    public void postMessage(BaseMessageEvent event) {
        MessageManager.getInstance().postMessage(event);
    }

    /** 任意线程可调用 */
    public void toastMessage(String message) {
        // runOnUiThread runs at once on the main thread and posts otherwise.
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    public int loadLayout(String name) {
        // Looks the id up by name and type at run time rather than through a generated constant.
        return ResourceHelper.getIdentifier(this, name, "layout");
    }

    public int loadId(String name) {
        return ResourceHelper.getIdentifier(this, name, "id");
    }

    public int loadDrawable(String name) {
        return ResourceHelper.getIdentifier(this, name, "drawable");
    }
}
