/*
 * Collects a phone and a code and asks the server to bind them to the signed-in account. The code
 * button posts sdk.sms.send with the phone alone. The bind button posts sdk.user.bindMobile with
 * the account's user name. On success the shared UserAccount gets the phone before the answer goes
 * back to the UI thread and into handleResult.
 */
package com.faw.sdk.ui.phone.binding;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.cynovia.project.DispatchRunnable;
import com.cynovia.project.FawSdkManager;
import com.faw.sdk.interfaces.callback.IApiCallback;
import com.faw.sdk.models.account.UserAccount;
import com.faw.sdk.models.operation.RealNameOperationType;
import com.faw.sdk.models.ui.phone.binding.PhoneBindingConfig;
import com.faw.sdk.models.ui.realname.RealNameConfig;
import com.faw.sdk.ui.FawDialog;
import com.sdk.common.utils.SharedPreferencesUtils;

/**
 * Binds a phone to the signed-in account with a code sent to it; the answer reaches handleResult
 * through DispatchRunnable 3. Skipping keeps this screen away for the account from then on
 * (isAlwaysIgnoreBindingPhoneTip-user, read by checkBindingPhone).
 */
public class PhoneBindingDialog extends FawDialog {

    public final PhoneBindingConfig config;
    public EditText phoneInput;
    public EditText codeInput;

    public PhoneBindingDialog(Activity activity, PhoneBindingConfig config) {
        super(activity, "绑定手机");
        this.config = config;
    }

    @Override
    public void initData() {
        phoneInput = addInput("手机号", InputType.TYPE_CLASS_PHONE);
        addButton(content, "获取验证码", v -> {
            String phone = textOf(phoneInput);
            // textOf gives null for an input it does not accept, and then no request is sent.
            if (phone != null) {
                send("sdk.sms.send", data -> toast("验证码已发送"), "mobile", phone);
            }
        });
        codeInput = addInput("验证码", InputType.TYPE_CLASS_NUMBER);
        addButton(content, "绑定", v -> bind());
        addButton(content, "跳过，不再提醒", v -> {
            FawSdkManager sdk = FawSdkManager.getInstance();
            // The flag is written before checkBindingPhone runs, so the check reads the skip just
            // made; it is keyed by user name, so another account on the same device still gets the
            // screen.
            SharedPreferencesUtils.saveCacheData(getContext(), "Base5aw", "isAlwaysIgnoreBindingPhoneTip-" + sdk.userAccount.getUserName(), true);
            dismiss();
            sdk.checkBindingPhone();
        });
    }

    void bind() {
        String phone = textOf(phoneInput);
        // The reads chain: the code is only read once the phone passed, and a null at either step
        // stops before any request.
        String code = phone == null ? null : textOf(codeInput);
        if (code == null) {
            return;
        }
        // Taken before the request so the success callback updates the same account object the
        // manager holds.
        UserAccount account = FawSdkManager.getInstance().userAccount;
        send("sdk.user.bindMobile", new IApiCallback() {
            @Override
            public void onSuccess(String data) {
                // The account is marked bound before the dialog reacts, so anything started from
                // handleResult already sees the new phone.
                account.setMobile(phone);
                account.setBindMobile(true);
                // The callback may run off the UI thread, so dismissing and toasting go through
                // runOnUiThread; the leading 0 arrives in handleResult as the success code.
                mActivity.runOnUiThread(new DispatchRunnable(0, 3, PhoneBindingDialog.this, "绑定成功"));
            }

            @Override
            public void onFailed(String message) {
                // The leading 1 reaches handleResult as a nonzero code, so the server's message is
                // only toasted and the screen stays open.
                mActivity.runOnUiThread(new DispatchRunnable(1, 3, PhoneBindingDialog.this, message));
            }
        }, "username", account.getUserName(), "mobile", phone, "code", code);
    }

    /**
     * The binding answer (DispatchRunnable 3): code 0 closes the screen and, as after a bound
     * login (checkBindingPhone), goes on with the real-name step; otherwise the message is shown.
     */
    public static void handleResult(PhoneBindingDialog dialog, int code, String message) {
        // Any code but 0 counts as failure and leaves the dialog open for another try.
        if (code != 0) {
            Toast.makeText(dialog.getContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        // A Login-type config continues the sign-in flow with its real-name step once the phone is
        // bound.
        FawSdkManager.getInstance().realNameOperation(new RealNameConfig(RealNameOperationType.Login));
    }
}
