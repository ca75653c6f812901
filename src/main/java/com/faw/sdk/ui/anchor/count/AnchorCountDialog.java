/*
 * Lists the AnchorRewardGear choices given at construction in the dialog body, built in initData.
 * The adapter and the selected gear are public fields that other code can read.
 */
package com.faw.sdk.ui.anchor.count;

import android.app.Activity;

import com.cynovia.project.CallbackDispatcher;
import com.faw.sdk.models.redPacket.anchor.AnchorRewardGear;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.adapter.reward.MoreRewardTimeAdapter;

import java.util.List;

/** A choice of AnchorRewardGear (CallbackDispatcher keeps the picked one). */
public class AnchorCountDialog extends FawDialog {

    public final List<AnchorRewardGear> choices;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public AnchorRewardGear selectedGear;
    public MoreRewardTimeAdapter adapter;

    public AnchorCountDialog(Activity activity, List<AnchorRewardGear> choices) {
        super(activity, "奖励档位");
        this.choices = choices;
    }

    @Override
    public void initData() {
        // The list is built from choices with dispatcher code 0 and this dialog as target;
        // AnchorTypeDialog uses the same code 0.
        adapter = MoreRewardTimeAdapter.addList(content, choices, new CallbackDispatcher(0, this));
    }
}
