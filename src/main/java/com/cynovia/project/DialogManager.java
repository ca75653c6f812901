/*
 * Process-wide singleton that opens and closes the SDK's dialogs on the activity held in activity.
 * Each show or dismiss method returns silently while activity is null. Otherwise it hands work to
 * the UI thread, either by runOnUiThread with a task object or through ShellUtils.postDialogAction
 * with a numeric action code, and the task receives this manager so it can reach the dialog
 * fields. showDialogWithListener is the common path for displaying a BaseDialog: it shows it,
 * installs a dismiss wrapper and records it in dialogs, which dismissDialogs later walks to close
 * whatever is still showing.
 */
package com.cynovia.project;

import android.app.Activity;
import android.content.DialogInterface;

import com.faw.sdk.ui.account.login.AccountLoginDialog;
import com.faw.sdk.ui.account.login.auto.AutoLoginDialog;
import com.faw.sdk.ui.account.logout.AccountLogoutDialog;
import com.faw.sdk.ui.account.logout.tip.AccountLogoutTipDialog;
import com.faw.sdk.ui.account.official.OfficialDialog;
import com.faw.sdk.ui.account.switchover.SwitchAccountDialog;
import com.faw.sdk.ui.alipay.binding.AliPayBindingDialog;
import com.faw.sdk.ui.alipay.binding.tip.AliPayBindingTipDialog;
import com.faw.sdk.ui.anchor.send.AnchorSendDialog;
import com.faw.sdk.ui.anchor.tip.AnchorBindingTipDialog;
import com.faw.sdk.ui.anchor.type.AnchorTypeDialog;
import com.faw.sdk.ui.coupon.CouponApplyDialog;
import com.faw.sdk.ui.details.receive.ReceivePacketDetailsDialog;
import com.faw.sdk.ui.details.rule.RuleDetailsDialog;
import com.faw.sdk.ui.exit.ExitGameDialog;
import com.faw.sdk.ui.floating.hide.FloatingHideTipDialog;
import com.faw.sdk.ui.floating.normal.main.NormalFloatingDialog;
import com.faw.sdk.ui.floating.normal.web.FloatingWebDialog;
import com.faw.sdk.ui.floating.redPacket.RedPacketFloatingDialog;
import com.faw.sdk.ui.gift.detail.GiftDetailDialog;
import com.faw.sdk.ui.gift.list.GiftListDialog;
import com.faw.sdk.ui.opening.OpeningImageDialog;
import com.faw.sdk.ui.packet.exchange.PacketExchangeDialog;
import com.faw.sdk.ui.packet.exchange.notReachTarget.PacketExchangeNotReachTargetDialog;
import com.faw.sdk.ui.packet.live.empty.PacketLiveGainEmptyDialog;
import com.faw.sdk.ui.packet.live.gain.PacketLiveGainDialog;
import com.faw.sdk.ui.packet.login.tip.notQualified.PacketLoginNotQualifiedDialog;
import com.faw.sdk.ui.packet.login.tip.notRecharge.PacketLoginNotRechargeDialog;
import com.faw.sdk.ui.packet.timed.detail.TimedPacketDetailDialog;
import com.faw.sdk.ui.packet.timed.root.TimedPacketDialog;
import com.faw.sdk.ui.pass.forget.ForgetPassDialog;
import com.faw.sdk.ui.pass.reset.ResetPassDialog;
import com.faw.sdk.ui.pay.PayDialog;
import com.faw.sdk.ui.phone.auth.PhoneSDKAuthDialog;
import com.faw.sdk.ui.phone.binding.PhoneBindingDialog;
import com.faw.sdk.ui.phone.login.PhoneLoginDialog;
import com.faw.sdk.ui.phone.login.sms.SmsCodeDialog;
import com.faw.sdk.ui.realname.RealNameDialog;
import com.faw.sdk.ui.realname.confirm.RealNameConfirmDialog;
import com.faw.sdk.ui.services.contact.ContactUsDialog;
import com.faw.sdk.ui.services.vip.VipAuthDialog;
import com.faw.sdk.ui.share.game.ShareGameDialog;
import com.faw.sdk.ui.treaty.tip.TreatyTipDialog;
import com.faw.sdk.ui.wechat.binding.WeChatBindingDialog;
import com.faw.sdk.ui.wechat.check.WeChatCheckDialog;
import com.faw.sdk.utils.Logger;
import com.pillow.ui.BaseDialog;
import com.pillow.ui.loading.LoadingDialog;
import com.sdk.phoneauth.AliyunPhoneAuth;
import com.sdk.treaty.models.TreatyType;

import java.util.ArrayList;

public final class DialogManager {
    /**
     * Activity that hosts every dialog; no method here assigns it, and while it is null the show
     * and dismiss requests are dropped rather than queued.
     */
    public Activity activity;
    /**
     * Dialogs registered by showDialogWithListener, in the order they were shown; it is a plain
     * ArrayList with no locking around add or iteration.
     */
    public ArrayList dialogs = new ArrayList();
    /**
     * References to individual dialog instances, one field per kind; none of them is written by
     * the methods of this class.
     */
    public AutoLoginDialog autoLoginDialog;
    public PhoneSDKAuthDialog phoneSdkAuthDialog;
    public PhoneLoginDialog phoneLoginDialog;
    public SmsCodeDialog smsCodeDialog;
    public LoadingDialog loadingDialog;
    public PhoneBindingDialog phoneBindingDialog;
    public RealNameDialog realNameDialog;
    public RealNameConfirmDialog realNameConfirmDialog;
    public VipAuthDialog vipAuthDialog;
    public PayDialog payDialog;
    public NormalFloatingDialog normalFloatingDialog;
    public FloatingHideTipDialog floatingHideTipDialog;
    public FloatingWebDialog floatingWebDialog;
    public RedPacketFloatingDialog redPacketFloatingDialog;
    public AliPayBindingDialog aliPayBindingDialog;
    public AliPayBindingTipDialog aliPayBindingTipDialog;
    public GiftListDialog giftListDialog;
    public GiftDetailDialog giftDetailDialog;
    public OpeningImageDialog openingImageDialog;
    public CouponApplyDialog couponApplyDialog;
    public TimedPacketDialog timedPacketDialog;
    public TimedPacketDetailDialog timedPacketDetailDialog;
    public ResetPassDialog resetPassDialog;
    public ShareGameDialog shareGameDialog;
    public TreatyTipDialog treatyTipDialog;
    public RuleDetailsDialog ruleDetailsDialog;
    public ReceivePacketDetailsDialog receivePacketDetailsDialog;
    public ContactUsDialog contactUsDialog;
    public PacketLiveGainDialog packetLiveGainDialog;

    public PacketLiveGainEmptyDialog packetLiveGainEmptyDialog;

    public PacketLoginNotQualifiedDialog packetLoginNotQualifiedDialog;

    public PacketLoginNotRechargeDialog packetLoginNotRechargeDialog;

    public PacketExchangeDialog packetExchangeDialog;

    public PacketExchangeNotReachTargetDialog packetExchangeNotReachTargetDialog;

    public WeChatBindingDialog weChatBindingDialog;

    public AnchorSendDialog anchorSendDialog;

    public AnchorBindingTipDialog anchorBindingTipDialog;

    public AnchorTypeDialog anchorTypeDialog;

    public AccountLoginDialog accountLoginDialog;

    public ForgetPassDialog forgetPassDialog;

    public OfficialDialog officialDialog;

    public WeChatCheckDialog weChatCheckDialog;

    public AccountLogoutDialog accountLogoutDialog;

    public AccountLogoutTipDialog accountLogoutTipDialog;

    public SwitchAccountDialog switchAccountDialog;

    public ExitGameDialog exitGameDialog;
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed manager, not a partly initialized one.
     */
    public static volatile DialogManager instance;

    /**
     * Double-checked lazy creation: the unlocked check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from each creating a manager.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Chooses between phone auth and the phone login form; when the phone-auth environment is not
     * available it falls back to showPhoneLogin(false). The debug log queries isEnvAvailable
     * before the activity check, so it runs even when the call is then dropped.
     */
    public final void showPhoneAuthLogin() {
        Logger.debug("PhoneSDKAuthDialog --> showPhoneAuthLoginDialog , isEnvAvailable : " + AliyunPhoneAuth.getInstance().isEnvAvailable());
        if (activity == null) {
            return;
        }
        if (AliyunPhoneAuth.getInstance().isEnvAvailable()) {
            ShellUtils.postDialogAction(this, 10, activity);
        } else {
            showPhoneLogin(false);
        }
    }

    public final void dismissFloatingWebDialog() {
        if (activity == null) {
            return;
        }
        ShellUtils.postDialogAction (this, 15,activity);
    }


    public final void dismissRedPacketFloatingDialog() {
        if (activity == null) {
            return;
        }
        ShellUtils.postDialogAction (this, 14,activity);
    }

    public final void showAccountLogin() {
        if (activity == null) {
            return;
        }
        ShellUtils.postDialogAction (this,20 ,activity);
    }

    /**
     * The flag travels inside the task to the UI thread; runOnUiThread runs the task at once when
     * already on that thread and posts it otherwise.
     */
    public final void showPhoneLogin(boolean showBackToPhoneAuth) {
        Logger.debug("showPhoneLogin --> showBackToPhoneAuth : " + showBackToPhoneAuth);
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new DialogFlagTask(0, this, showBackToPhoneAuth));
    }

    public final void showTreaty(TreatyType treatyType) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new FloatAnimationTask(12, this, treatyType));
    }

    /**
     * showToast and showLoading both post a DialogTask, differing only in the final argument (3
     * here, 0 for loading), which selects what the task does.
     */
    public final void showToast(String message) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new DialogTask(this, message, 3));
    }

    public final void showTip(String message) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new DialogRunnable(this, message, false, 1));
    }

    public final void showAlert(String title, String message) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new DialogTextTask(this, title, message, 0));
    }

    public final void showLoading(String message) {
        Logger.debug("Show Loading Dialog , ".concat(message));
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new DialogTask(this, message, 0));
    }

    public final void dismissLoading() {
        Logger.debug("Dismiss Loading Dialog");
        if (activity == null) {
            return;
        }
        ShellUtils.postDialogAction(this, 6, activity);
    }

    /**
     * Dismisses every showing dialog of dialogs (each leaves it on dismiss).
     */
    public final void dismissDialogs() {
        // Iterates over a copy so that a dismiss listener removing entries from dialogs cannot
        // break the loop with a ConcurrentModificationException. Every element is cast to
        // BaseDialog, so anything else in the list would throw ClassCastException here.
        for (Object dialog : new ArrayList(dialogs)) {
            if (((BaseDialog) dialog).isShowing()) {
                ((BaseDialog) dialog).dismiss();
            }
        }
    }

    /**
     * Shows a dialog with a default dismiss listener, a StepAction built with 1, in place of one
     * supplied by the caller.
     */
    public final void showDialog(BaseDialog dialog) {
        showDialogWithListener(dialog, new StepAction(1));
    }

    /**
     * The listener is installed after show() and replaces any dismiss listener set earlier on the
     * dialog, since a Dialog keeps only one; the caller's listener is handed to
     * DialogDismissWrapper rather than set directly. The same dialog shown twice is added to
     * dialogs twice, as ArrayList keeps duplicates.
     */
    public final void showDialogWithListener(BaseDialog dialog,DialogInterface.OnDismissListener listener) {
        Logger.debug("Show Dialog : " + dialog);
        dialog.show();
        dialog.setOnDismissListener(new DialogDismissWrapper(this, dialog, listener));
        dialogs.add(dialog);
    }
}
