/*
 * Puts a loading line above a hidden content area that holds a horizontal progress bar and a text
 * line. It then sends the progress request for the current user name. The answer's progress field,
 * parsed as an integer, and its text field are handed over on the UI thread.
 */
package com.faw.sdk.ui.packet.timed.root;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynovia.project.DispatchRunnable;
import com.cynovia.project.FawSdkManager;
import com.faw.sdk.ui.FawDialog;

/** Loading until DispatchRunnable 2 shows the progress towards the timed packet (sdk.timedPacket.progress). */
public class TimedPacketDialog extends FawDialog {

    public TextView loadingView;
    public LinearLayout contentView;
    public ProgressBar progressBar;
    public TextView progressText;

    public TimedPacketDialog(Activity activity) {
        super(activity, "整点红包");
    }

    @Override
    public void initData() {
        loadingView = addText("加载中...");
        contentView = new LinearLayout(getContext());
        contentView.setOrientation(LinearLayout.VERTICAL);
        // Hidden at first, so only the loading line shows until the answer is handled.
        contentView.setVisibility(View.GONE);
        content.addView(contentView);
        // The horizontal style attribute gives a bar that can show a value. The two-argument
        // constructor would give the spinning style.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        contentView.addView(progressBar);
        progressText = addText(contentView, "");
        // progress must be an integer string. A missing or non-numeric field makes parseInt throw
        // inside the callback, before anything is posted.
        send("sdk.timedPacket.progress", data -> mActivity.runOnUiThread(
                new DispatchRunnable(Integer.parseInt(field(data, "progress")), 2, this, field(data, "text"))),
                "username", FawSdkManager.getInstance().userAccount.getUserName());
    }
}
