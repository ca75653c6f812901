/*
 * Runnable that applies one of four view updates to an ExclusiveRebatesDialog, chosen by mode:
 * reveal the content, refresh the WeChat binding, refresh the Alipay binding, or, for any other
 * mode, refresh the countdown.
 */
package com.cynovia.project;

import android.view.View;

import com.faw.sdk.ui.floating.rebates.ExclusiveRebatesDialog;
import com.sdk.common.utils.TimeUtils;

public final class ExclusiveRebatesUpdater implements Runnable {

    public final ExclusiveRebatesDialog dialog;
    public final int mode;

    public ExclusiveRebatesUpdater(ExclusiveRebatesDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                dialog.loadingView.setVisibility(View.GONE);
                dialog.contentView.setVisibility(View.VISIBLE);
                dialog.emptyView.setVisibility(View.GONE);
                break;
            }
            case 1: {
                dialog.wechatBindingView.refreshWechatBindStatus();
                dialog.wechatBindingView.refreshWechatBindInfo();
                break;
            }
            case 2: {
                dialog.alipayBindingView.refreshAlipayBindStatus();
                dialog.alipayBindingView.refreshAlipayBindInfo();
                break;
            }
            default: {
                // The current time is passed in whole seconds; the end time string is parsed with
                // Long.parseLong, so a non-numeric or null value throws NumberFormatException
                // here.
                dialog.refreshCountDownTime(TimeUtils.calculateCountDown(System.currentTimeMillis() / 1000, Long.parseLong(dialog.rebatesData.getEndTime())));
                break;
            }
        }
    }
}
