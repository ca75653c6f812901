/*
 * Declares cancel and isDone for a task that can be stopped.
 */
package com.cynovia.project;

public interface Cancellable {
    void cancel();

    boolean isDone();
}
