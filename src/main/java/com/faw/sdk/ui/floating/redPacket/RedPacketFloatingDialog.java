package com.faw.sdk.ui.floating.redPacket;

import android.app.Activity;

import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.viewHolder.RedPacketFloatingFunctionContentViewHolder;
import com.pillow.ui.BasePresenter;
import com.pillow.ui.interfaeces.IBasePresenter;

/** The floating ball's menu (red packet build). */
public class RedPacketFloatingDialog extends FawDialog {

    public RedPacketFloatingFunctionContentViewHolder holder;

    public RedPacketFloatingDialog(Activity activity) {
        super(activity, "福利中心");
    }

    @Override
    public IBasePresenter initPresenter() {
        return new BasePresenter<RedPacketFloatingDialog>(mActivity, this) {
        };
    }

    @Override
    public void initData() {
        holder = new RedPacketFloatingFunctionContentViewHolder(content, mPresenter);
    }
}
