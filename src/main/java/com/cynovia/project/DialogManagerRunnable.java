package com.cynovia.project;

/** Runs DialogShowTask(manager, code) where it is run (posted to the UI thread by its callers). */
public final class DialogManagerRunnable implements Runnable {

    public final DialogManager manager;
    public final int code;

    public DialogManagerRunnable(DialogManager manager, int code) {
        this.manager = manager;
        this.code = code;
    }

    @Override
    public void run() {
        new DialogShowTask(manager, code).run();
    }
}
