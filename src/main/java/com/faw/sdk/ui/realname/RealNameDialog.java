package com.faw.sdk.ui.realname;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.cynovia.project.FawSdkManager;
import com.faw.sdk.models.account.UserAccount;
import com.faw.sdk.models.ui.realname.RealNameConfig;
import com.faw.sdk.ui.FawDialog;
import com.google.gson.Gson;
import com.sdk.common.utils.SharedPreferencesUtils;

/**
 * The real-name step of the config's operation: type 1 asks for name and ID number
 * (sdk.realName.verify), type 2 shows the account's real name once. Either way the account is
 * then marked as shown (isAlreadyShowRealName-user) and the operation goes on through
 * realNameOperation.
 */
public class RealNameDialog extends FawDialog {

    public final RealNameConfig config;
    public EditText nameInput;
    public EditText idCardInput;

    public RealNameDialog(Activity activity, RealNameConfig config) {
        super(activity, "实名认证");
        this.config = config;
    }

    @Override
    public void initData() {
        UserAccount account = FawSdkManager.getInstance().userAccount;
        if (config.getType() == 2) {
            addText("已实名 : " + account.getMaskName());
            addButton(content, "确定", v -> goOn());
            return;
        }
        nameInput = addInput("真实姓名", InputType.TYPE_CLASS_TEXT);
        idCardInput = addInput("身份证号", InputType.TYPE_CLASS_TEXT);
        addButton(content, "提交", v -> {
            String name = textOf(nameInput);
            String idCard = name == null ? null : textOf(idCardInput);
            if (idCard == null) {
                return;
            }
            send("sdk.realName.verify", data -> {
                // the answer carries the account's new real-name fields
                UserAccount result = new Gson().fromJson(data, UserAccount.class);
                account.setRealName(result.isRealName());
                account.setMaskName(result.getMaskName());
                account.setAdult(result.getAdult());
                account.setRealNameType(result.getRealNameType());
                goOn();
            }, "username", account.getUserName(), "realName", name, "idCard", idCard);
        });
    }

    void goOn() {
        FawSdkManager sdk = FawSdkManager.getInstance();
        SharedPreferencesUtils.saveCacheData(getContext(), "Base5aw", "isAlreadyShowRealName-" + sdk.userAccount.getUserName(), true);
        dismiss();
        sdk.realNameOperation(config);
    }
}
