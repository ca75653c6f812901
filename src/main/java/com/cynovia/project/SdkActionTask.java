/*
 * Runnable whose taskType selects one SDK action. The types open the customer-service screen, load
 * account VIP info or activities, report the VIP button click, resume login or merge
 * initialization, or start TaskManagerThread's tasks. Types 2, 4, 5 and 6 all load account
 * activities.
 */
package com.cynovia.project;

import com.faw.sdk.utils.Logger;
import com.zennerel.channel.faw.FawUser;
import com.zennerel.sdk.manager.MergeManager;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.sdk.tracking.core.tasks.TaskManagerThread;

public final class SdkActionTask implements Runnable {
    public final int taskType;

    public SdkActionTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0 -> {
                CustomerServiceManager customerServiceManager = CustomerServiceManager.getInstance();
                String userId = FawSdkManager.getInstance().userAccount.getUid();
                Logger.debug("七鱼 --> 调用展示客服界面接口 , User Id : " + userId);
                YSFUserInfo user = customerServiceManager.userInfo;
                String uid;
                // Opens the service screen only when a stored user exists with a non-null id equal
                // to the logged-in uid; otherwise it logs which check failed.
                if ((user != null) && (uid = user.userId) != null) {
                    if (uid.equals(userId)) {
                        String json = user.data;
                        Logger.debug("七鱼 --> 当前用户的CRM拓展信息 : " + json);
                        // Sends the stored user through setUserInfo with DispatchCallback type 17
                        // bound to the customer-service manager.
                        Unicorn.setUserInfo(user, new DispatchCallback(17, customerServiceManager));
                    } else {
                        Logger.error("七鱼 --> 调用客服界面,当前用户Id和调用接口传递的用户Id不一致");
                    }
                } else {
                    Logger.error("七鱼 --> 调用客服界面,不存在当前用户数据,请先调用登录接口");
                }
            }
            case 1 -> FawSdkManager.getInstance().loadAccountVipInfo();
            case 2 -> FawSdkManager.getInstance().loadAccountActivities();
            case 3 -> {
                RequestClient requestClient = RequestClient.getInstance();
                String userName = FawSdkManager.getInstance().userAccount.getUserName();
                (requestClient.requestParams = ShellUtils.createBaseParams(requestClient)).put("username", userName);
                requestClient.sendRequest("sdk.vip.clickVipBtn", requestClient.requestParams, new DispatchCallback(16, requestClient));
            }
            case 4 -> FawSdkManager.getInstance().loadAccountActivities();
            case 5 -> FawSdkManager.getInstance().loadAccountActivities();
            case 6 -> FawSdkManager.getInstance().loadAccountActivities();
            case 7 -> FawUser.resumeLogin();
            case 8 -> MergeManager.getInstance().resumeInit();
            case 9 -> com.qiyukf.nimlib.d.b.c.d.b();
            // Any type above 9 or below 0 starts TaskManagerThread's tasks.
            default -> TaskManagerThread.startTasks();
        }
    }
}
