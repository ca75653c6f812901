/*
 * Click listener whose fixed actionType selects one DialogManager action when the view is clicked.
 * Types 0 and 1 need the manager's current activity and do nothing when it is null. Types 3 to 6
 * open a treaty page, and type 2 only logs.
 */
package com.cynovia.project;

import android.app.Activity;
import android.view.View;

import com.faw.sdk.utils.Logger;
import com.sdk.treaty.models.TreatyType;

public final class FloatingMenuClickListener2 implements View.OnClickListener {
    public final int actionType;

    public FloatingMenuClickListener2(int actionType) {

        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case (0) -> {
                Activity activity = DialogManager.getInstance().activity;
                if (activity != null) {
                    // Runs SdkActionTask type 0 on the UI thread; that task checks the stored
                    // customer-service user against the logged-in account before opening the
                    // service screen.
                    activity.runOnUiThread(new SdkActionTask(0));
                }

            }
            case (1) -> {
                DialogManager dialogManager = DialogManager.getInstance();
                Activity activity = dialogManager.activity;
                if (activity != null) {
                    // Type 1 and every type above 6 or below 0 post the same dialog action 24, so
                    // the default branch matches this one.
                    ShellUtils.postDialogAction(dialogManager, 24, activity);
                }

            }
            case (2) -> {
                Logger.debug("当前用户未达标");

            }
            case (3) -> {
                // Cases 3 to 6 each open one TreatyType page on the singleton without checking the
                // activity first.
                DialogManager.getInstance().showTreaty(TreatyType.USER_TREATY);

            }
            case (4) -> {
                DialogManager.getInstance().showTreaty(TreatyType.USER_PRIVACY);

            }
            case (5) -> {
                DialogManager.getInstance().showTreaty(TreatyType.USER_INFO_MANIFEST);

            }
            case (6) -> {
                DialogManager.getInstance().showTreaty(TreatyType.DATA_SHARING);

            }
            default -> {
                DialogManager dialogManager = DialogManager.getInstance();
                Activity activity = dialogManager.activity;
                if (activity != null) {
                    ShellUtils.postDialogAction(dialogManager, 24, activity);
                }

            }

        }
    }
}
