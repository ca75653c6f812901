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

/**
 * One class serves many callback interfaces. `type` picks the branch in the methods that switch on
 * it, and `target` must have the class that branch casts to, or the call throws
 * ClassCastException.
 */
public final class CallbackDispatcher implements ISensorListener, IRewardGearCountClickCallback, MoreRewardTimeAdapter.IRewardTimeClickCallback, IRewardTypeClickCallback, ILoadMoreCallback, IVipPacketReceiverCallback, IRealNameCallback, IProgressListener, IDownloadProgressCallback, com.qiyukf.nimlib.net.a.d.b.a, com.qiyukf.nimlib.r.d.a, NetworkBroadcastReceiver.a, com.cynovia.base.interfaces.ISensorListener, EventListener.Factory {
    public final int type;
    public final Object target;

    public CallbackDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 0 expects a FloatViewController. Every other type treats the target as a
     * FloatViewManager.
     */
    @Override
    public final void action() {
        int i = this.type;
        Object obj = this.target;

        switch (i) {
            case 0:
                FloatViewController floatViewController = (FloatViewController) obj;
                Logger.debug("摇一摇监听");
                floatViewController.toggleFloatView(true);
                ShakeDetector detector = ShakeDetector.getInstance();
                Logger.debug("Vibrator : " + detector.vibrator);
                // Vibration errors are only logged, so the task scheduled below still runs.
                try {
                    if (detector.vibrator != null) {
                        Logger.debug("Vibrator , Support " + detector.vibrator.hasVibrator());
                        if (detector.vibrator.hasVibrator()) {
                            // VibrationEffect exists only from API 26. Up to 26 the legacy pattern
                            // is used: no delay, 300 ms on, then two zero-length entries, and -1
                            // means no repeat.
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
                // Runs FloatViewRunnable with mode 2 two seconds after the shake.
                ThreadPoolManager.getInstance().scheduleTask(new FloatViewRunnable(floatViewController, 2), 2, TimeUnit.SECONDS);
                return;
            default:
                FloatViewManager.onShake((FloatViewManager) obj);
                return;
        }
    }

    @Override
    public final void callLoadMore() {
        int i = this.type;
        Object obj = this.target;

        // Type 5 expects a ReceivePacketDetailsDialog. Any other type expects a
        // LiveGainUserDetailFrame.
        switch (i) {
            case 5:
                ReceivePacketDetailsDialog.onLoadMore((ReceivePacketDetailsDialog) obj);
                return;
            default:
                LiveGainUserDetailFrame.onLoadMore((LiveGainUserDetailFrame) obj);
                return;
        }
    }

    @Override
    public final void callRealName(String str, String str2, String str3, String str4) {
        // This ignores `type`. The target must be a CallbackHolder whose owner is a MergeManager.
        MergeManager mergeManager = (MergeManager) ((CallbackHolder) this.target).owner;
        mergeManager.showLoadingDialog(mergeManager.getGameActivity(), "实名认证中...");
        ApiManager apiManager = ApiManager.getInstance();
        MergeRequestCallback requestCallback = new MergeRequestCallback(mergeManager, str, str2, 8, 0);

        try {
            // Re-parsing the string form builds a new object, so the user, pwd, name and idcard
            // fields are not added to apiManager.commonParams.
            JSONObject jSONObject = new JSONObject(apiManager.commonParams.toString());
            jSONObject.put("user", str);
            jSONObject.put("pwd", str2);
            jSONObject.put("name", str3);
            jSONObject.put("idcard", str4);
            String str5 = "ussignin/" + MergeManager.getInstance().mergeAppId + "/" + MergeManager.getInstance().channelConfig.getChannelId() + "/" + MergeManager.getInstance().channelConfig.getSubChannelId();
            StringBuilder sb = new StringBuilder("https://ussignin.");
            sb.append(MergeConfigs.getDomain(apiManager.context));
            sb.append("/");
            sb.append(str5);
            apiManager.post(sb.toString(), str5, jSONObject, requestCallback);
        } catch (Exception e) {
            com.zennerel.sdk.utils.Logger.error(e);
        }
    }

    @Override
    public final void click(Integer num) {
        int i = this.type;
        Object obj = this.target;

        // Type 2 expects an AcitveFrame. Any other type expects a NewlywedsFrame.
        switch (i) {
            case 2:
                AcitveFrame.onRewardTimeClick((AcitveFrame) obj, num);
                return;
            default:
                NewlywedsFrame.onRewardTimeClick((NewlywedsFrame) obj, num);
                return;
        }
    }

    @Override
    public final EventListener create(Call call) {
        return (EventListener) this.target;
    }

    @Override
    public final void onNetworkBroadcastCallback(boolean z, com.qiyukf.nimlib.network.a.a aVar) {
        a_2.b((a_2) this.target, z, aVar);
    }

    @Override
    public final void onProgress(long j, long j2) {
        int i = this.type;
        Object obj = this.target;

        // Type 9 expects an ApkRedirectInterceptor. Any other type passes both values unchanged to
        // the target as an IDownloadCallback.
        switch (i) {
            case 9:
                ApkRedirectInterceptor.notifyProgress((ApkRedirectInterceptor) obj, j, j2);
                return;
            default:
                ((IDownloadCallback) obj).onProgress(j, j2);
                return;
        }
    }

    @Override
    public final void onResponse(String str, int i, Throwable th) {
        b_2.a((b_2) this.target, str, i, th);
    }

    @Override
    public final void receiverRedPacket(int i, VipPacketModel vipPacketModel) {
        ExclusiveRebatesDialog.onReceiveRedPacket((ExclusiveRebatesDialog) this.target, i, vipPacketModel);
    }

    @Override
    public final Object transform(Object obj) {
        int i = this.type;
        Object obj2 = this.target;

        // Types 12 to 16 and 18 have their own branches. Every other type, including 17, falls to
        // the default, which needs a String target.
        switch (i) {
            case 12:
                return com.qiyukf.nimlib.d.b.h.c.b((com.qiyukf.nimlib.d.b.h.c) obj2, (MsgDeleteSelfOption) obj);
            case 13:
                return com.qiyukf.nimlib.d.b.h.k.c((ArrayList) obj2, (com.qiyukf.nimlib.push.packet.b.c) obj);
            case 14:
                return com.qiyukf.nimlib.d.c.g.a.g((com.qiyukf.nimlib.d.c.g.a) obj2, (Pair) obj);
            case 15:
                return com.qiyukf.nimlib.l.b.b((com.qiyukf.nimlib.l.b) obj2, (SessionAckInfo) obj);
            case 16:
                return com.qiyukf.nimlib.l.j.b((List) obj2, (IMMessage) obj);
            case 18:
                return com.qiyukf.nimlib.session.k.g((Pair) obj2, (IMMessage) obj);
            default:
                return com.qiyukf.nimlib.session.k.b((String) obj2, (IMMessage) obj);
        }
    }

    /**
     * This ignores `type`. The selection is stored before the adapter is refreshed, so the redraw
     * shows the new choice.
     */
    @Override
    public final void click(AnchorReward anchorReward) {
        AnchorTypeDialog anchorTypeDialog = (AnchorTypeDialog) this.target;
        anchorTypeDialog.selectedReward = anchorReward;
        anchorTypeDialog.adapter.setSelectRewardType(anchorReward);
        anchorTypeDialog.adapter.notifyDataSetChanged();
    }

    /**
     * Same order as above: store the gear, tell the adapter, then redraw.
     */
    @Override
    public final void click(AnchorRewardGear anchorRewardGear) {
        AnchorCountDialog anchorCountDialog = (AnchorCountDialog) this.target;
        anchorCountDialog.selectedGear = anchorRewardGear;
        anchorCountDialog.adapter.setSelectRewardType(anchorRewardGear);
        anchorCountDialog.adapter.notifyDataSetChanged();
    }
}
