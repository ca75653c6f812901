/*
 * Lists the AnchorReward choices given at construction in the dialog body, built in initData. The
 * adapter and the selected reward are public fields that other code can read.
 */
package com.faw.sdk.ui.anchor.type;

import android.app.Activity;

import com.cynovia.project.CallbackDispatcher;
import com.faw.sdk.models.redPacket.anchor.AnchorReward;
import com.faw.sdk.ui.FawDialog;
import com.faw.sdk.ui.adapter.reward.MoreRewardTimeAdapter;

import java.util.List;

/** A choice of AnchorReward (CallbackDispatcher keeps the picked one). */
public class AnchorTypeDialog extends FawDialog {

    public final List<AnchorReward> choices;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public AnchorReward selectedReward;
    public MoreRewardTimeAdapter adapter;

    public AnchorTypeDialog(Activity activity, List<AnchorReward> choices) {
        super(activity, "奖励类型");
        this.choices = choices;
    }

    @Override
    public void initData() {
        // Uses dispatcher code 0 with this dialog as target, the same code AnchorCountDialog
        // passes.
        adapter = MoreRewardTimeAdapter.addList(content, choices, new CallbackDispatcher(0, this));
    }
}
