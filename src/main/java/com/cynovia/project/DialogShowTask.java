/*
 * Runnable that performs one dialog action on a DialogManager, selected by an action code. Most
 * codes dismiss the manager's current instance of one dialog if it is showing, then create a fresh
 * one from the manager's activity, store it back in the manager's field and show it. Several codes
 * only dismiss. A few first queue other work through ShellUtils.postDialogAction or the activity's
 * UI thread. The codes refer to one another: the dismiss-only branches for the normal floating
 * dialog (19) and the logout dialog (16) are the codes that the show branches 9 and 26 post.
 */
package com.cynovia.project;

import android.app.Dialog;

import com.faw.sdk.models.packet.timed.TimedPacketConfigModel;
import com.faw.sdk.ui.account.login.AccountLoginDialog;
import com.faw.sdk.ui.account.login.auto.AutoLoginDialog;
import com.faw.sdk.ui.account.logout.AccountLogoutDialog;
import com.faw.sdk.ui.account.logout.tip.AccountLogoutTipDialog;
import com.faw.sdk.ui.account.official.OfficialDialog;
import com.faw.sdk.ui.account.switchover.SwitchAccountDialog;
import com.faw.sdk.ui.alipay.binding.AliPayBindingDialog;
import com.faw.sdk.ui.alipay.binding.tip.AliPayBindingTipDialog;
import com.faw.sdk.ui.anchor.tip.AnchorBindingTipDialog;
import com.faw.sdk.ui.floating.normal.main.NormalFloatingDialog;
import com.faw.sdk.ui.floating.redPacket.RedPacketFloatingDialog;
import com.faw.sdk.ui.gift.list.GiftListDialog;
import com.faw.sdk.ui.packet.login.tip.notQualified.PacketLoginNotQualifiedDialog;
import com.faw.sdk.ui.packet.login.tip.notRecharge.PacketLoginNotRechargeDialog;
import com.faw.sdk.ui.pass.forget.ForgetPassDialog;
import com.faw.sdk.ui.phone.auth.PhoneSDKAuthDialog;
import com.faw.sdk.ui.realname.confirm.RealNameConfirmDialog;
import com.faw.sdk.ui.services.contact.ContactUsDialog;
import com.faw.sdk.ui.services.vip.VipAuthDialog;
import com.faw.sdk.ui.share.game.ShareGameDialog;
import com.faw.sdk.ui.treaty.tip.TreatyTipDialog;
import com.faw.sdk.ui.wechat.check.WeChatCheckDialog;
import com.faw.sdk.utils.Logger;

public final class DialogShowTask implements Runnable {
    /**
     * Picks the branch in run. Codes 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the pay dialog dismissal.
     */
    public final int action;
    /**
     * Owns every dialog field read or replaced here, and supplies the activity each new dialog is
     * built with.
     */
    public final DialogManager controller;

    public DialogShowTask(DialogManager controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    /**
     * In the dismiss-then-show branches, an old instance still on screen is dismissed before its
     * field is overwritten. Without that step the manager would lose its only reference while the
     * old dialog stayed visible, and no later dismiss code could close it.
     */
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                if (this.controller.accountLogoutTipDialog != null && this.controller.accountLogoutTipDialog.isShowing()) {
                    this.controller.accountLogoutTipDialog.dismiss();
                }
                // The assignment inside the argument stores the new dialog in the manager before
                // showDialog receives it, so a dismiss issued while it shows finds this instance.
                this.controller.showDialog(this.controller.accountLogoutTipDialog = new AccountLogoutTipDialog(this.controller.activity));
                break;
            case 1:
                if (this.controller.packetLoginNotRechargeDialog != null && this.controller.packetLoginNotRechargeDialog.isShowing()) {
                    this.controller.packetLoginNotRechargeDialog.dismiss();
                }
                this.controller.showDialog(this.controller.packetLoginNotRechargeDialog = new PacketLoginNotRechargeDialog(this.controller.activity));
                break;
            case 2:
                if (this.controller.contactUsDialog != null && this.controller.contactUsDialog.isShowing()) {
                    this.controller.contactUsDialog.dismiss();
                }
                this.controller.showDialog(this.controller.contactUsDialog = new ContactUsDialog(this.controller.activity));
                break;
            case 3:
                if (this.controller.shareGameDialog != null && this.controller.shareGameDialog.isShowing()) {
                    this.controller.shareGameDialog.dismiss();
                }
                this.controller.showDialog(this.controller.shareGameDialog = new ShareGameDialog(this.controller.activity));
                break;
            case 4:
                if (this.controller.aliPayBindingTipDialog != null && this.controller.aliPayBindingTipDialog.isShowing()) {
                    this.controller.aliPayBindingTipDialog.dismiss();
                }
                this.controller.showDialog(this.controller.aliPayBindingTipDialog = new AliPayBindingTipDialog(this.controller.activity));
                break;
            case 5:
                // Unlike the others, this code shows nothing when the timed packet detail dialog
                // is already showing. Otherwise it goes through FloatViewController rather than a
                // dialog, and a null config or a status of 0 only logs.
                if (this.controller.timedPacketDetailDialog == null || !this.controller.timedPacketDetailDialog.isShowing()) {
                    TimedPacketConfigModel config = FawSdkManager.getInstance().timedPacketConfig;
                    if (config == null) {
                        Logger.error("整点红包(福袋)配置为空");
                    } else if (config.getStatus() == 0) {
                        Logger.warn("整点红包(福袋) 没有开启");
                    } else {
                        // The timed packet view is selected first, and only then is the float view
                        // toggled visible.
                        FloatViewController.getInstance().showTimedPacketView();
                        FloatViewController.getInstance().toggleFloatView(true);
                    }
                }
                break;
            case 6:
                // Dismiss-only: the loading dialog is closed but not recreated, and the field
                // keeps the dismissed instance.
                if (this.controller.loadingDialog != null && this.controller.loadingDialog.isShowing()) {
                    this.controller.loadingDialog.dismiss();
                }
                break;
            case 7:
                if (this.controller.aliPayBindingDialog != null && this.controller.aliPayBindingDialog.isShowing()) {
                    this.controller.aliPayBindingDialog.dismiss();
                }
                // Shown through showDialogWithListener with StepAction(3) instead of plain
                // showDialog, so this dialog gets a listener the plain branches lack.
                this.controller.showDialogWithListener(this.controller.aliPayBindingDialog = new AliPayBindingDialog(this.controller.activity), new StepAction(3));
                break;
            case 8:
                if (this.controller.treatyTipDialog != null && this.controller.treatyTipDialog.isShowing()) {
                    this.controller.treatyTipDialog.dismiss();
                }
                this.controller.showDialog(this.controller.treatyTipDialog = new TreatyTipDialog(this.controller.activity));
                break;
            case 9:
                // Posts code 19, which in this class is the branch that dismisses the normal
                // floating dialog. It is posted instead of dismissing inline. The post is skipped
                // when the activity is null, but the new dialog below is created regardless.
                if (this.controller.activity != null) {
                    ShellUtils.postDialogAction(this.controller, 19, this.controller.activity);
                }
                // Shown with DialogCallback(1, controller) as its listener; code 21 uses the same
                // callback class with 0.
                this.controller.showDialogWithListener(this.controller.normalFloatingDialog = new NormalFloatingDialog(this.controller.activity), new DialogCallback(1, this.controller));
                break;
            case 10:
                if (this.controller.phoneSdkAuthDialog != null && this.controller.phoneSdkAuthDialog.isShowing()) {
                    this.controller.phoneSdkAuthDialog.dismiss();
                }
                this.controller.showDialog(this.controller.phoneSdkAuthDialog = new PhoneSDKAuthDialog(this.controller.activity));
                break;
            case 11:
                if (this.controller.forgetPassDialog != null && this.controller.forgetPassDialog.isShowing()) {
                    this.controller.forgetPassDialog.dismiss();
                }
                this.controller.showDialog(this.controller.forgetPassDialog = new ForgetPassDialog(this.controller.activity));
                break;
            case 12:
                if (this.controller.weChatCheckDialog != null && this.controller.weChatCheckDialog.isShowing()) {
                    this.controller.weChatCheckDialog.dismiss();
                }
                this.controller.showDialog(this.controller.weChatCheckDialog = new WeChatCheckDialog(this.controller.activity));
                break;
            case 13:
                if (this.controller.anchorBindingTipDialog != null && this.controller.anchorBindingTipDialog.isShowing()) {
                    this.controller.anchorBindingTipDialog.dismiss();
                }
                this.controller.showDialog(this.controller.anchorBindingTipDialog = new AnchorBindingTipDialog(this.controller.activity));
                break;
            case 14:
                // Codes 14, 15, 16, 19 and 25 only dismiss. 14, 16 and 19 close dialogs that codes
                // 21, 26 and 9 create here, while the floating web and timed packet detail dialogs
                // are never created in this class.
                if (this.controller.redPacketFloatingDialog != null && this.controller.redPacketFloatingDialog.isShowing()) {
                    this.controller.redPacketFloatingDialog.dismiss();
                }
                break;
            case 15:
                if (this.controller.floatingWebDialog != null && this.controller.floatingWebDialog.isShowing()) {
                    this.controller.floatingWebDialog.dismiss();
                }
                break;
            case 16:
                if (this.controller.accountLogoutDialog != null && this.controller.accountLogoutDialog.isShowing()) {
                    this.controller.accountLogoutDialog.dismiss();
                }
                break;
            case 17:
                if (this.controller.packetLoginNotQualifiedDialog != null && this.controller.packetLoginNotQualifiedDialog.isShowing()) {
                    this.controller.packetLoginNotQualifiedDialog.dismiss();
                }
                this.controller.showDialog(this.controller.packetLoginNotQualifiedDialog = new PacketLoginNotQualifiedDialog(this.controller.activity));
                break;
            case 18:
                if (this.controller.realNameConfirmDialog != null && this.controller.realNameConfirmDialog.isShowing()) {
                    this.controller.realNameConfirmDialog.dismiss();
                }
                this.controller.showDialog(this.controller.realNameConfirmDialog = new RealNameConfirmDialog(this.controller.activity));
                break;
            case 19:
                if (this.controller.normalFloatingDialog != null && this.controller.normalFloatingDialog.isShowing()) {
                    this.controller.normalFloatingDialog.dismiss();
                }
                break;
            case 20:
                if (this.controller.accountLoginDialog != null && this.controller.accountLoginDialog.isShowing()) {
                    this.controller.accountLoginDialog.dismiss();
                }
                this.controller.showDialog(this.controller.accountLoginDialog = new AccountLoginDialog(this.controller.activity));
                break;
            case 21:
                // dismissRedPacketFloatingDialog runs before the field is reassigned, so at that
                // point redPacketFloatingDialog still holds the previous instance.
                this.controller.dismissRedPacketFloatingDialog();
                // Attaches DialogCallback(0, controller) as the listener for the new red packet
                // floating dialog.
                this.controller.showDialogWithListener(this.controller.redPacketFloatingDialog = new RedPacketFloatingDialog(this.controller.activity), new DialogCallback(0, this.controller));
                break;
            case 22:
                if (this.controller.switchAccountDialog != null && this.controller.switchAccountDialog.isShowing()) {
                    this.controller.switchAccountDialog.dismiss();
                }
                this.controller.showDialog(this.controller.switchAccountDialog = new SwitchAccountDialog(this.controller.activity));
                break;
            case 23:
                if (this.controller.autoLoginDialog != null && this.controller.autoLoginDialog.isShowing()) {
                    this.controller.autoLoginDialog.dismiss();
                }
                this.controller.showDialog(this.controller.autoLoginDialog = new AutoLoginDialog(this.controller.activity));
                break;
            case 24:
                if (this.controller.giftListDialog != null && this.controller.giftListDialog.isShowing()) {
                    this.controller.giftListDialog.dismiss();
                }
                this.controller.showDialog(this.controller.giftListDialog = new GiftListDialog(this.controller.activity));
                break;
            case 25:
                if (this.controller.timedPacketDetailDialog != null && this.controller.timedPacketDetailDialog.isShowing()) {
                    this.controller.timedPacketDetailDialog.dismiss();
                }
                break;
            case 26:
                if (this.controller.activity != null) {
                    // Posts code 16, this class's dismiss branch for the logout dialog, rather
                    // than dismissing inline. With a null activity the post is skipped and the new
                    // logout dialog is still created.
                    ShellUtils.postDialogAction(this.controller, 16, this.controller.activity);
                }
                this.controller.showDialog(this.controller.accountLogoutDialog = new AccountLogoutDialog(this.controller.activity));
                break;
            case 27:
                if (this.controller.vipAuthDialog != null && this.controller.vipAuthDialog.isShowing()) {
                    this.controller.vipAuthDialog.dismiss();
                }
                this.controller.showDialog(this.controller.vipAuthDialog = new VipAuthDialog(this.controller.activity));
                break;
            case 28:
                if (this.controller.activity != null) {
                    // Activity.runOnUiThread runs UiTask(controller, 4) at once if called on the
                    // UI thread, and otherwise queues it. So it may finish before or after the
                    // official dialog below is shown with its StepAction(5) listener.
                    this.controller.activity.runOnUiThread(new UiTask(this.controller, 4));
                }
                this.controller.showDialogWithListener(this.controller.officialDialog = new OfficialDialog(this.controller.activity), new StepAction(5));
                break;
            default:
                // PayStateTask posts code 29, which has no case of its own and so would land here.
                if (this.controller.payDialog != null && this.controller.payDialog.isShowing()) {
                    ((Dialog) this.controller.payDialog).dismiss();
                }
                break;
        }
    }
}
