package com.pillow.ui;

import android.app.Activity;
import android.content.Intent;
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
 * 页面基类
 * onCreate 依次 : 创建 Presenter , 加载布局 , initView , 注册消息 , initData
 * onDestroy 注销消息并通知 Presenter
 *
 * @param <P> Presenter
 */
public abstract class BaseActivity<P extends IBasePresenter> extends Activity implements View.OnClickListener {

    private static final String TAG = "BaseActivity";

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
        MessageManager.getInstance().register(this);
        initData();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        MessageManager.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDetached();
        }
        super.onDestroy();
    }

    /**
     * 点击事件 , 子类处理自己的控件 , 其余控件交回此处
     */
    @Override
    public void onClick(View v) {
        Log.d(TAG, getClass().getSimpleName() + " click not handled , view id : " + v.getId());
    }

    /**
     * 接收消息 , 子类处理自己的消息 , 其余消息交回此处
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseMessageEvent event) {
        Log.d(TAG, getClass().getSimpleName() + " message not handled : " + event);
    }

    /**
     * 发送消息
     */
    public void postMessage(BaseMessageEvent event) {
        MessageManager.getInstance().postMessage(event);
    }

    /**
     * 提示消息 , 任意线程可调用
     */
    public void toastMessage(final String message) {
        runOnUiThread(new ToastTask(this, message));
    }

    public int loadLayout(String name) {
        return ResourceHelper.getIdentifier(this, name, "layout");
    }

    public int loadId(String name) {
        return ResourceHelper.getIdentifier(this, name, "id");
    }

    public int loadDrawable(String name) {
        return ResourceHelper.getIdentifier(this, name, "drawable");
    }

    public int loadString(String name) {
        return ResourceHelper.getIdentifier(this, name, "string");
    }

    static final class ToastTask implements Runnable {
        final Activity activity;
        final String message;

        ToastTask(Activity activity, String message) {
            this.activity = activity;
            this.message = message;
        }

        @Override
        public void run() {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
