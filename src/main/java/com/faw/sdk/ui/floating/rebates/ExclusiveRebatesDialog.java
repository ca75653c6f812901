package com.faw.sdk.ui.floating.rebates;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.faw.sdk.models.packet.VipPacketModel;
import com.faw.sdk.ui.FawDialog;

/**
 * Exclusive rebates: loading, then the rebates (end time countdown, WeChat and Alipay binding
 * rows) or an empty note; ExclusiveRebatesUpdater switches and refreshes them.
 */
public class ExclusiveRebatesDialog extends FawDialog {

    /** ms between countdown refreshes */
    public static int countDownInterval = 1000;

    /** The rebates answer: when they end, the bound WeChat / Alipay account (null when not bound). */
    public static class RebatesData {
        public String endTime;
        public String wechat;
        public String alipay;

        public String getEndTime() {
            return endTime;
        }
    }

    /** A binding row (WeChat or Alipay): its account, enabled (tap to bind) while not bound. */
    public class BindingView extends TextView {
        final boolean wechat;

        BindingView(boolean wechat) {
            super(ExclusiveRebatesDialog.this.getContext());
            this.wechat = wechat;
            contentView.addView(this);
        }

        String account() {
            return wechat ? rebatesData.wechat : rebatesData.alipay;
        }

        public void refreshWechatBindStatus() {
            setEnabled(account() == null);
        }

        public void refreshWechatBindInfo() {
            setText((wechat ? "微信" : "支付宝") + " : " + (account() == null ? "未绑定" : account()));
        }

        public void refreshAlipayBindStatus() {
            refreshWechatBindStatus();
        }

        public void refreshAlipayBindInfo() {
            refreshWechatBindInfo();
        }
    }

    public final RebatesData rebatesData;
    public TextView loadingView;
    public LinearLayout contentView;
    public TextView emptyView;
    public TextView countDownView;
    public BindingView wechatBindingView;
    public BindingView alipayBindingView;

    public ExclusiveRebatesDialog(Activity activity, RebatesData rebatesData) {
        super(activity, "专属返利");
        this.rebatesData = rebatesData;
    }

    @Override
    public void initData() {
        loadingView = addText("加载中...");
        emptyView = addText("暂无返利");
        emptyView.setVisibility(View.GONE);
        contentView = new LinearLayout(getContext());
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setVisibility(View.GONE);
        content.addView(contentView);
        countDownView = addText(contentView, "");
        wechatBindingView = new BindingView(true);
        alipayBindingView = new BindingView(false);
    }

    public void refreshCountDownTime(String time) {
        countDownView.setText("距结束 " + time);
    }

    /** A VIP packet received (CallbackDispatcher): marked received and told. */
    public static void onReceiveRedPacket(ExclusiveRebatesDialog dialog, int position, VipPacketModel packet) {
        packet.setStatus(1);
        Toast.makeText(dialog.getContext(), "已领取 " + packet.getTitle() + " " + packet.getAmount(), Toast.LENGTH_SHORT).show();
    }
}
