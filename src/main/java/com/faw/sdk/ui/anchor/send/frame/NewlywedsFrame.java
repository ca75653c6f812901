/*
 * A vertical frame with two tappable option rows, a count label that starts at 0/10, and the same
 * 1, 3, 5, 10 list. Every change is posted as a NewlywedsFrameUpdater carrying a value and a mode.
 * Option taps send the row index with mode 0, and picked counts send the count with mode 1.
 * Posting queues the change on the view's message queue instead of running it inside the
 * constructor or the click.
 */
package com.faw.sdk.ui.anchor.send.frame;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.project.CallbackDispatcher;
import com.cynovia.project.NewlywedsFrameUpdater;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.adapter.reward.MoreRewardTimeAdapter;
import com.sdk.common.utils.DimensionsUtils;
import com.sdk.common.utils.ResourceHelper;

import java.util.Arrays;

/** Newlyweds packet: one of two options and a reward count out of 10. */
public class NewlywedsFrame extends LinearLayout {

    public final ImageView firstOptionView;
    public final ImageView secondOptionView;
    /**
     * Neither flag is set anywhere in this class, so both stay false unless outside code changes
     * them.
     */
    public boolean firstOptionSelected;
    public boolean secondOptionSelected;
    public final TextView countText;

    public NewlywedsFrame(Context context) {
        super(context);
        setOrientation(VERTICAL);
        firstOptionView = option("新婚红包", 0);
        secondOptionView = option("喜糖红包", 1);
        countText = FawDialog.addText(this, "0/10");
        MoreRewardTimeAdapter.addList(this, Arrays.asList(1, 3, 5, 10), new CallbackDispatcher(3, this));
        // The initial update (value 0, mode 0) is posted rather than run, so it runs after the
        // constructor returns.
        post(new NewlywedsFrameUpdater(this, 0, 0));
    }

    /**
     * Builds one row with a 20 dp square image and a label. A tap anywhere on the row posts this
     * row's value: 0 for the first row, 1 for the second. The image is returned for the caller to
     * keep.
     */
    private ImageView option(String label, int value) {
        LinearLayout row = new LinearLayout(getContext());
        ImageView image = new ImageView(getContext());
        row.addView(image, DimensionsUtils.dp2px(20), DimensionsUtils.dp2px(20));
        FawDialog.addText(row, label);
        row.setOnClickListener(v -> post(new NewlywedsFrameUpdater(this, value, 0)));
        addView(row);
        return image;
    }

    /**
     * Looks up a drawable id by resource name in this frame's context.
     */
    public int loadDrawable(String name) {
        return ResourceHelper.getDrawableId(getContext(), name);
    }

    /** A reward time picked in the list: shown as the count. */
    public static void onRewardTimeClick(NewlywedsFrame frame, Integer time) {
        // Mode 1 separates a picked count from the option taps, which post mode 0.
        frame.post(new NewlywedsFrameUpdater(frame, time, 1));
    }
}
