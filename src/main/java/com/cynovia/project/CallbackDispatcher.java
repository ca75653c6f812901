/*
 * A single callback object that stands in for many listener interfaces and routes each call to a
 * handler on the object it wraps. The type field, fixed at construction, picks the branch inside
 * every method that switches. The target is cast to whatever that branch expects, so a dispatcher
 * only works when it is created with a matching type and target pair. Methods that do not switch
 * ignore type and cast target directly, and no state is kept besides these two fields.
 */
package com.cynovia.project;

import android.os.Build;
import android.os.VibrationEffect;
import android.util.Pair;

import com.faw.sdk.interfaces.callback.IVipPacketReceiverCallback;
import com.faw.sdk.interfaces.callback.anchor.IRewardGearCountClickCallback;
import com.faw.sdk.interfaces.callback.anchor.IRewardTypeClickCallback;
import com.faw.sdk.interfaces.listener.ISensorListener;
import com.faw.sdk.models.packet.VipPacketModel;
import com.faw.sdk.models.redPacket.anchor.AnchorReward;
import com.faw.sdk.models.redPacket.anchor.AnchorRewardGear;
import com.faw.sdk.ui.adapter.reward.MoreRewardTimeAdapter;
import com.faw.sdk.ui.anchor.count.AnchorCountDialog;
import com.faw.sdk.ui.anchor.send.frame.AcitveFrame;
import com.faw.sdk.ui.anchor.send.frame.NewlywedsFrame;
import com.faw.sdk.ui.anchor.type.AnchorTypeDialog;
import com.faw.sdk.ui.details.receive.ReceivePacketDetailsDialog;
import com.faw.sdk.ui.floating.rebates.ExclusiveRebatesDialog;
import com.faw.sdk.ui.floating.redPacket.frame.mine.live.gain.user.LiveGainUserDetailFrame;
import com.faw.sdk.utils.Logger;
import com.zennerel.sdk.interfaces.emergency.IRealNameCallback;
import com.zennerel.sdk.manager.ApiManager;
import com.zennerel.sdk.manager.MergeConfigs;
import com.zennerel.sdk.manager.MergeManager;
import com.pillow.request.interceptors.ApkRedirectInterceptor;
import com.pillow.request.interfaces.IDownloadCallback;
import com.pillow.request.interfaces.IDownloadProgressCallback;
import com.pillow.request.interfaces.IProgressListener;
import com.pillow.ui.interfaeces.ILoadMoreCallback;
import com.qiyukf.nimlib.c.b_2;
import com.qiyukf.nimlib.network.NetworkBroadcastReceiver;
import com.qiyukf.nimlib.network.a_2;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;
import com.sdk.common.manager.ThreadPoolManager;
import com.cynovia.base.manager.FloatViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;

import org.json.JSONObject;

public final class CallbackDispatcher implements ISensorListener, IRewardGearCountClickCallback, MoreRewardTimeAdapter.IRewardTimeClickCallback, IRewardTypeClickCallback, ILoadMoreCallback, IVipPacketReceiverCallback, IRealNameCallback, IProgressListener, IDownloadProgressCallback, com.qiyukf.nimlib.net.a.d.b.a, com.qiyukf.nimlib.r.d.a, NetworkBroadcastReceiver.a, com.cynovia.base.interfaces.ISensorListener, EventListener.Factory {
    /**
     * Branch selector read by action, callLoadMore, click(Integer), onProgress and transform; any
     * value not named in a switch falls through to that method's default case.
     */
    public final int type;
    /**
     * The object the callback acts on; its required class differs per branch, and a mismatch
     * surfaces as a ClassCastException at the cast.
     */
    public final Object target;

    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Shake handler: type 0 opens the float view, gives haptic feedback and, two seconds later,
     * runs FloatViewRunnable with mode 2 on the shared thread pool; every other type hands the
     * shake to FloatViewManager.onShake.
     */
    @Override
    public final void action() {
        switch (type) {
            case 0:
                FloatViewController floatViewController = (FloatViewController) target;
                Logger.debug("摇一摇监听");
                floatViewController.toggleFloatView(true);
                ShakeDetector detector = ShakeDetector.getInstance();
                Logger.debug("Vibrator : " + detector.vibrator);
                try {
                    if (detector.vibrator != null) {
                        Logger.debug("Vibrator , Support " + detector.vibrator.hasVibrator());
                        if (detector.vibrator.hasVibrator()) {
                            // API 26 and below use the legacy pattern call: wait 0 ms, vibrate 300
                            // ms, then two zero-length steps, with repeat index -1 so it plays
                            // once; newer levels use an effect built by VibrationCompat.
                            if (Build.VERSION.SDK_INT <= 26) {
                                detector.vibrator.vibrate(new long[] { 0, 300, 0, 0 }, -1);
                            } else {
                                VibrationEffect effect = VibrationCompat.createVibrationEffect();
                                detector.vibrator.vibrate(effect);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
                // Scheduled outside the try block, so it still runs when vibration throws.
                ThreadPoolManager.getInstance().scheduleTask(new FloatViewRunnable(floatViewController, 2), 2, TimeUnit.SECONDS);
                return;
            default:
                FloatViewManager.onShake((FloatViewManager) target);
                return;
        }
    }

    /**
     * Paging request: type 5 loads more rows for ReceivePacketDetailsDialog, and any other type
     * does the same for LiveGainUserDetailFrame.
     */
    @Override
    public final void callLoadMore() {
        switch (type) {
            case 5:
                ReceivePacketDetailsDialog.onLoadMore((ReceivePacketDetailsDialog) target);
                return;
            default:
                LiveGainUserDetailFrame.onLoadMore((LiveGainUserDetailFrame) target);
                return;
        }
    }

    /**
     * Real-name verification: the target must be a CallbackHolder whose owner is the MergeManager,
     * which shows a loading dialog first and receives the outcome through a MergeRequestCallback
     * built with the account and password.
     */
    @Override
    public final void callRealName(String account, String password, String name, String idCard) {
        MergeManager mergeManager = (MergeManager) ((CallbackHolder) this.target).owner;
        mergeManager.showLoadingDialog(mergeManager.getGameActivity(), "实名认证中...");
        ApiManager apiManager = ApiManager.getInstance();
        MergeRequestCallback requestCallback = new MergeRequestCallback(mergeManager, account, password, 8, 0);

        try {
            // Parsing the string form builds a separate JSONObject, so the fields added below
            // leave the shared common parameters unchanged.
            JSONObject jSONObject = new JSONObject(apiManager.commonParams.toString());
            jSONObject.put("user", account);
            jSONObject.put("pwd", password);
            jSONObject.put("name", name);
            jSONObject.put("idcard", idCard);
            // Example: merge app id 7, channel 3 and sub-channel 1 give the path ussignin/7/3/1,
            // which post receives both appended to the full URL and on its own.
            String path = "ussignin/" + MergeManager.getInstance().mergeAppId + "/" + MergeManager.getInstance().channelConfig.getChannelId() + "/" + MergeManager.getInstance().channelConfig.getSubChannelId();
            StringBuilder sb = new StringBuilder("https://ussignin.");
            sb.append(MergeConfigs.getDomain(apiManager.context));
            sb.append("/");
            sb.append(path);
            apiManager.post(sb.toString(), path, jSONObject, requestCallback);
        } catch (Exception e) {
            // Errors from building the body or calling post are logged and not rethrown.
            com.zennerel.sdk.utils.Logger.error(e);
        }
    }

    /**
     * Reward-time choice: type 2 goes to AcitveFrame and any other type to NewlywedsFrame, each
     * receiving the chosen value unchanged.
     */
    @Override
    public final void click(Integer num) {
        switch (type) {
            case 2:
                AcitveFrame.onRewardTimeClick((AcitveFrame) target, num);
                return;
            default:
                NewlywedsFrame.onRewardTimeClick((NewlywedsFrame) target, num);
                return;
        }
    }

    /**
     * Returns the same target listener for every call, so one EventListener instance observes
     * every request made through this factory.
     */
    @Override
    public final EventListener create(Call call) {
        return (EventListener) this.target;
    }

    @Override
    public final void onNetworkBroadcastCallback(boolean available, com.qiyukf.nimlib.network.a.a info) {
        a_2.b((a_2) this.target, available, info);
    }

    /**
     * Byte progress as read out of total: type 9 notifies an ApkRedirectInterceptor, and any other
     * type passes the pair straight to an IDownloadCallback target.
     */
    @Override
    public final void onProgress(long read, long total) {
        switch (type) {
            case 9:
                ApkRedirectInterceptor.notifyProgress((ApkRedirectInterceptor) target, read, total);
                return;
            default:
                ((IDownloadCallback) target).onProgress(read, total);
                return;
        }
    }

    @Override
    public final void onResponse(String body, int code, Throwable error) {
        b_2.a((b_2) this.target, body, code, error);
    }

    @Override
    public final void receiverRedPacket(int position, VipPacketModel vipPacketModel) {
        ExclusiveRebatesDialog.onReceiveRedPacket((ExclusiveRebatesDialog) this.target, position, vipPacketModel);
    }

    /**
     * Types 12 to 16 and 18 each pair a specific target class with a specific input class. Any
     * other value, 17 included, reaches the default branch, which needs a String target and an
     * IMMessage input.
     */
    @Override
    public final Object transform(Object input) {
        switch (type) {
            case 12:
                return com.qiyukf.nimlib.d.b.h.c.b((com.qiyukf.nimlib.d.b.h.c) target, (MsgDeleteSelfOption) input);
            case 13:
                return com.qiyukf.nimlib.d.b.h.k.c((ArrayList) target, (com.qiyukf.nimlib.push.packet.b.c) input);
            case 14:
                return com.qiyukf.nimlib.d.c.g.a.g((com.qiyukf.nimlib.d.c.g.a) target, (Pair) input);
            case 15:
                return com.qiyukf.nimlib.l.b.b((com.qiyukf.nimlib.l.b) target, (SessionAckInfo) input);
            case 16:
                return com.qiyukf.nimlib.l.j.b((List) target, (IMMessage) input);
            case 18:
                return com.qiyukf.nimlib.session.k.g((Pair) target, (IMMessage) input);
            default:
                return com.qiyukf.nimlib.session.k.b((String) target, (IMMessage) input);
        }
    }

    /**
     * The chosen reward type is stored on the dialog and marked in the adapter;
     * notifyDataSetChanged then rebinds every row against the new selection.
     */
    @Override
    public final void click(AnchorReward anchorReward) {
        AnchorTypeDialog anchorTypeDialog = (AnchorTypeDialog) this.target;
        anchorTypeDialog.selectedReward = anchorReward;
        anchorTypeDialog.adapter.setSelectRewardType(anchorReward);
        anchorTypeDialog.adapter.notifyDataSetChanged();
    }

    /**
     * Same three steps as the reward-type click, applied to AnchorCountDialog and a reward gear.
     */
    @Override
    public final void click(AnchorRewardGear anchorRewardGear) {
        AnchorCountDialog anchorCountDialog = (AnchorCountDialog) this.target;
        anchorCountDialog.selectedGear = anchorRewardGear;
        anchorCountDialog.adapter.setSelectRewardType(anchorRewardGear);
        anchorCountDialog.adapter.notifyDataSetChanged();
    }
}
