package com.cynovia.project;

/**
 * One small callback class serving several jobs; {@code kind} says which, {@code value} is what
 * the job works on (its owner, a holder or a parameter).
 */
public final class DispatchCallback {

    public final int kind;

    public Object value;

    public DispatchCallback(int kind) {
        this(kind, null);
    }

    public DispatchCallback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
