package com.faw.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovia.project.CallbackWrapper;
import com.cynovia.project.DialogManager;
import com.cynovia.project.FawSdkManager;
import com.cynovia.project.RequestClient;
import com.faw.sdk.interfaces.callback.IApiCallback;
import com.pillow.ui.BaseDialog;
import com.sdk.common.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The faw screens' shared look (layout faw_dialog_simple): a title, the screen's own rows in
 * content, and a close button that dismisses. Also the sign-in screens' inputs and requests.
 */
public class FawDialog extends BaseDialog {

    public final String title;
    public LinearLayout content;

    public FawDialog(Activity activity, String title) {
        super(activity);
        this.title = title;
    }

    @Override
    public int initLayoutId() {
        return loadLayout("faw_dialog_simple");
    }

    @Override
    public void initView() {
        ((TextView) rootView.findViewById(loadId("faw_title_tv"))).setText(title);
        content = rootView.findViewById(loadId("faw_content_layout"));
        rootView.findViewById(loadId("faw_close_btn")).setOnClickListener(this);
    }

    /** Rows that need data are added by the screens that have it. */
    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public TextView addText(String text) {
        return addText(content, text);
    }

    public static TextView addText(ViewGroup parent, String text) {
        TextView view = newText(parent.getContext(), text);
        parent.addView(view);
        return view;
    }

    public static TextView newText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(0, 8, 0, 8);
        return view;
    }

    public static Button addButton(ViewGroup parent, String text, View.OnClickListener listener) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button);
        return button;
    }

    /** An input row named by its hint. */
    public EditText addInput(String hint, int inputType) {
        EditText input = new EditText(getContext());
        input.setHint(hint);
        input.setInputType(inputType);
        input.setTextColor(Color.DKGRAY);
        input.setHintTextColor(Color.GRAY);
        content.addView(input);
        return input;
    }

    /** The input's text, or null after a toast asking for it. */
    public String textOf(EditText input) {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            toast("请输入" + input.getHint());
            return null;
        }
        return text;
    }

    public void toast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Posts a faw request of key and value pairs; its answer reaches the callback on the main thread. */
    public static void send(String method, IApiCallback callback, String... params) {
        RequestClient client = RequestClient.getInstance();
        client.requestParams = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            client.requestParams.put(params[i], params[i + 1]);
        }
        client.sendRequest(method, client.requestParams, new CallbackWrapper(callback, 0));
    }

    /** As send, with the answer's data to onData; a refused answer shows its message. */
    public void send(String method, Consumer<String> onData, String... params) {
        send(method, new IApiCallback() {
            @Override
            public void onSuccess(String data) {
                onData.accept(data);
            }

            @Override
            public void onFailed(String message) {
                toast(message);
            }
        }, params);
    }

    /** A field of an answer's data (a JSON object), "" when it has none. */
    public static String field(String data, String key) {
        try {
            return new JSONObject(data).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Sends a code to the phone (sdk.sms.send), at most once a minute: the time of the last send
     * is kept under key (Base5aw). A send that went out reaches onSent.
     */
    public void sendCode(String key, String phone, Consumer<String> onSent) {
        long last = SharedPreferencesUtils.loadCacheData(getContext(), "Base5aw", key, 0L);
        long wait = 60 - (System.currentTimeMillis() - last) / 1000;
        if (wait > 0) {
            toast(wait + "秒后可重新获取验证码");
            return;
        }
        send("sdk.sms.send", data -> {
            SharedPreferencesUtils.saveCacheData(getContext(), "Base5aw", key, System.currentTimeMillis());
            onSent.accept(data);
        }, "mobile", phone);
    }

    /**
     * Signs in with a login request: on its answer every sign-in screen closes and FawSdkManager
     * takes on the user with the password (stored for the account).
     */
    public void login(String method, String password, String... params) {
        send(method, data -> {
            DialogManager.getInstance().dismissDialogs();
            FawSdkManager.getInstance().handleLogin(data, password);
        }, params);
    }
}
