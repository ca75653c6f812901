package com.cynovia.project;

/**
 * Holds the owner a callback works for (for the real-name callback of CallbackDispatcher, the
 * MergeManager).
 */
public final class CallbackHolder {

    public final Object owner;

    public CallbackHolder(Object owner) {
        this.owner = owner;
    }
}
