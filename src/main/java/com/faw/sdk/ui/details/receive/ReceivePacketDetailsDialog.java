/*
 * The body holds only an empty text row, which is handed to the footer holder with dispatcher code
 * 5. onLoadMore fetches nothing and only shows a short toast.
 */
package com.faw.sdk.ui.details.receive;

import android.app.Activity;
import android.widget.Toast;

import com.cynovia.project.CallbackDispatcher;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.viewHolder.receivePacketDetails.ReceivePacketDetailFooterViewHolder;

public class ReceivePacketDetailsDialog extends FawDialog {

    public ReceivePacketDetailsDialog(Activity activity) {
        super(activity, "领取详情");
    }

    @Override
    public void initData() {
        new ReceivePacketDetailFooterViewHolder(addText(""), new CallbackDispatcher(5, this));
    }

    /** Nothing beyond what the screen was given. */
    public static void onLoadMore(ReceivePacketDetailsDialog dialog) {
        Toast.makeText(dialog.getContext(), "没有更多了", Toast.LENGTH_SHORT).show();
    }
}
