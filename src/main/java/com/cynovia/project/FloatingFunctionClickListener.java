/*
 * Click handler that asks the shared DialogManager to post a dialog action for its current
 * activity and then detaches the holder's presenter. Modes 0 and 1 post action 27, every other
 * mode posts 26, and the three branches are otherwise identical.
 */
package com.cynovia.project;

import android.app.Activity;
import android.view.View;

import com.faw.sdk.ui.viewHolder.RedPacketFloatingFunctionContentViewHolder;
import com.pillow.ui.BasePresenter;

public final class FloatingFunctionClickListener implements View.OnClickListener {

    public final int mode;
    public final RedPacketFloatingFunctionContentViewHolder holder;

    public FloatingFunctionClickListener(final RedPacketFloatingFunctionContentViewHolder holder, final int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                DialogManager manager = DialogManager.getInstance();
                Activity activity = manager.activity;
                // With no activity on the manager, nothing is posted, but the presenter is still
                // detached below.
                if (activity != null) {
                    ShellUtils.postDialogAction(manager, 27, activity);
                }
                ((BasePresenter) holder.presenter).onDetached();
                return;
            }
            case 1: {
                DialogManager manager = DialogManager.getInstance();
                Activity activity = manager.activity;
                if (activity != null) {
                    ShellUtils.postDialogAction(manager, 27, activity);
                }
                ((BasePresenter) holder.presenter).onDetached();
                return;
            }
            // Covers every mode other than 0 and 1, not only 2.
            default: {
                DialogManager manager = DialogManager.getInstance();
                Activity activity = manager.activity;
                if (activity != null) {
                    ShellUtils.postDialogAction(manager, 26, activity);
                }
                ((BasePresenter) holder.presenter).onDetached();
                return;
            }
        }
    }
}
