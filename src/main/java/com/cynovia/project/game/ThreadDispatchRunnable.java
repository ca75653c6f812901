/*
 * Lets one Runnable type carry two scheduled jobs: kind 0 calls GameSdkListener.invokeOnInit, and
 * every other kind calls GamePresenter.invokeOperationLoading. The target must be of the matching
 * type, or the cast throws ClassCastException.
 */
package com.cynovia.project.game;

public final class ThreadDispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ThreadDispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                GameSdkListener.invokeOnInit((GameSdkListener) target);
                return;
            }
            default: {
                GamePresenter.invokeOperationLoading((GamePresenter) target);
                return;
            }
        }
    }
}
