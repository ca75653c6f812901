/*
 * The array has one slot per StateType constant and is indexed by ordinal, so ordinal 2 yields
 * label 1 and ordinal 0 yields 4, while an unlisted ordinal stays 0.
 */
package com.cynovia.project;

// Maps StateType ordinals to switch case labels.
public abstract class StateTypeSwitchMap {
    public static final int[] LABELS = new int[StateType.values().length];

    static {
        try {
            LABELS[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LABELS[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LABELS[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LABELS[0] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
