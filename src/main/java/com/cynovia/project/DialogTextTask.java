package com.cynovia.project;

import android.app.AlertDialog;

/** Kind 0: an alert with title and message and an OK button, on the manager's activity. */
public final class DialogTextTask implements Runnable {

    public final DialogManager manager;
    public final String title;
    public final String message;
    public final int kind;

    public DialogTextTask(DialogManager manager, String title, String message, int kind) {
        this.manager = manager;
        this.title = title;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(manager.activity).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }
}
