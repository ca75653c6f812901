package com.faw.sdk.ui.phone.binding;

import android.app.Activity;
import android.widget.Toast;

import com.cynovia.project.FawSdkManager;
import com.faw.sdk.models.operation.RealNameOperationType;
import com.faw.sdk.models.ui.phone.binding.PhoneBindingConfig;
import com.faw.sdk.models.ui.realname.RealNameConfig;
import com.faw.sdk.ui.FawDialog;

public class PhoneBindingDialog extends FawDialog {

    public final PhoneBindingConfig config;

    public PhoneBindingDialog(Activity activity, PhoneBindingConfig config) {
        super(activity, "绑定手机");
        this.config = config;
    }

    /**
     * The binding answer (DispatchRunnable 3): code 0 closes the screen and, as after a bound
     * login (checkBindingPhone), goes on with the real-name step; otherwise the message is shown.
     */
    public static void handleResult(PhoneBindingDialog dialog, int code, String message) {
        if (code != 0) {
            Toast.makeText(dialog.getContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        FawSdkManager.getInstance().realNameOperation(new RealNameConfig(RealNameOperationType.Login));
    }
}
