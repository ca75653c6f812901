package com.cynovia.project;

import android.app.Activity;

/** Posts DialogShowTask(manager, code) on the UI thread (GUIDE, dialog posting). */
public final class DialogLauncher {

    private DialogLauncher() {
    }

    public static void launch(DialogManager manager, int code, Activity activity) {
        ChannelUtils2.postDialogAction(manager, code, activity);
    }
}
