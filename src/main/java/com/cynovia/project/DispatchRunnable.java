/*
 * Each instance stores a target object, a payload and an int code, and run casts them to the types
 * that the what selector names, then hands them to that target's result handling. Cases 0, 1, 2
 * and 4 do the work inline: SDK channel results, opened red packets, timed packet progress and
 * merge listener results. Cases 3, 5 and 6 and the default delegate to static handlers on their
 * target classes.
 */
package com.cynovia.project;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.faw.sdk.models.sql.redPacket.SqlRedPacketModel;
import com.faw.sdk.ui.floating.redPacket.frame.packet.root.PacketRootFrame;
import com.faw.sdk.ui.packet.timed.root.TimedPacketDialog;
import com.faw.sdk.ui.phone.binding.PhoneBindingDialog;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.utils.Logger;
import com.qiyukf.nimlib.m.d_2;
import com.sdk.pay.strategy.AbstractStrategy;
import com.cynovia.project.game.GameActivity;

import java.util.List;

// Runs one of several result callbacks, chosen by what
public final class DispatchRunnable implements Runnable {
    /**
     * The meaning of code and payload depends on what; in case 1 code is a list index, in case 2
     * it is a progress value, and elsewhere it is a result code.
     */
    public final int code;
    public final Object payload;
    public final int what;
    public final Object target;

    public DispatchRunnable(int code, int what, Object target, Object payload) {
        this.what = what;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * If target or payload is not the type that the selected case expects, the cast throws
     * ClassCastException.
     */
    public final void run() {
        switch (this.what) {
            case 0:
                FawSdkManager fawSdkManager = (FawSdkManager) target;
                String message = (String) payload;
                // Only the codes -3 and -4 post dialog action 29, and only while the DialogManager
                // has an activity.
                if (code == -3 || code == -4) {
                    DialogManager dialogManager = DialogManager.getInstance();
                    Activity activity = dialogManager.activity;
                    if (activity != null) {
                        ShellUtils.postDialogAction(dialogManager, 29, activity);
                    }
                }
                // Case 0 dismisses the loading dialog on every path before the channel listener
                // receives the code and message.
                DialogManager.getInstance().dismissLoading();
                fawSdkManager.channelListener.onResult(code, message);
                return;
            case 1:
                PacketRootFrame packetRootFrame = (PacketRootFrame) target;
                packetRootFrame.hideLoading();
                List list = packetRootFrame.packets;
                // Here code is a list index. The packet at that position is replaced by the opened
                // one. An index out of range throws IndexOutOfBoundsException.
                list.remove(code);
                list.add(code, (SqlRedPacketModel) payload);
                ((RecyclerView.Adapter) packetRootFrame.adapter).notifyDataSetChanged();
                // A null reward type or type 1 shows the amount with the 元 suffix, and type 2
                // shows it without the suffix; for example, type 2 with amount 5 shows 打开获得了5. Any
                // other type shows no toast.
                if (((SqlRedPacketModel) payload).getRewardType() != null) {
                    int rewardType = ((SqlRedPacketModel) payload).getRewardType().intValue();
                    if (rewardType != 1) {
                        if (rewardType == 2) {
                            packetRootFrame.toastMessage("打开获得了" + ((SqlRedPacketModel) payload).getAmount());
                            return;
                        }
                        return;
                    }
                    packetRootFrame.toastMessage("打开获得了" + ((SqlRedPacketModel) payload).getAmount() + "元");
                    return;
                }
                packetRootFrame.toastMessage("打开获得了" + ((SqlRedPacketModel) payload).getAmount() + "元");
                return;
            case 2:
                TimedPacketDialog timedPacketDialog = (TimedPacketDialog) target;
                String text = (String) payload;
                // Content shows and loading hides before the progress (code) is set.
                timedPacketDialog.contentView.setVisibility(View.VISIBLE);
                timedPacketDialog.loadingView.setVisibility(View.GONE);
                timedPacketDialog.progressBar.setProgress(code);
                timedPacketDialog.progressText.setText(text);
                return;
            case 3:
                PhoneBindingDialog.handleResult((PhoneBindingDialog) target, code, (String) payload);
                return;
            case 4:
                MergeManager mergeManager = (MergeManager) target;
                String result = (String) payload;
                // When no merge listener is set, the code and message are only logged as errors
                // and are not delivered.
                if (mergeManager.iMergeListener != null) {
                    Logger.burialPoint("Sdk回调 onResult");
                    mergeManager.iMergeListener.onResult(code, result);
                    return;
                }
                Logger.error("回调监听接口为空 , Merge Listener is Null");
                Logger.error("Code : " + code + " , Message : " + result);
                return;
            case 5:
                d_2.d((d_2) target, code, (String) payload);
                return;
            case 6:
                AbstractStrategy.dispatchResult((AbstractStrategy) target, code, (String) payload);
                return;
            // Any what outside 0 to 6 reaches this branch and is treated as a GameActivity pay
            // result.
            default:
                GameActivity.runPayResult((GameActivity) target, code, (String) payload);
                return;
        }
    }
}
