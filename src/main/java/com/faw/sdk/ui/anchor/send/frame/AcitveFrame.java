/*
 * A vertical frame with a status line above a list of the fixed counts 1, 3, 5 and 10. Picking a
 * count rewrites the status line to name it.
 */
package com.faw.sdk.ui.anchor.send.frame;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.project.CallbackDispatcher;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.adapter.reward.MoreRewardTimeAdapter;

import java.util.Arrays;

/** Activity packet: how many times it is handed out. */
public class AcitveFrame extends LinearLayout {

    public final TextView timeText;

    public AcitveFrame(Context context) {
        super(context);
        setOrientation(VERTICAL);
        timeText = FawDialog.addText(this, "活动红包 : 请选择发放次数");
        MoreRewardTimeAdapter.addList(this, Arrays.asList(1, 3, 5, 10), new CallbackDispatcher(2, this));
    }

    /**
     * Static, taking the frame as an argument. A time of 5 gives the text with 5 in it, and a null
     * Integer would print as "null".
     */
    public static void onRewardTimeClick(AcitveFrame frame, Integer time) {
        frame.timeText.setText("活动红包 : 发放 " + time + " 次");
    }
}
