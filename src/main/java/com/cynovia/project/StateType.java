package com.cynovia.project;

/**
 * Declaration order fixes ordinal(), which StateTypeSwitchMap indexes: ordinals 0 to 3.
 */
public enum StateType {
    NONE,
    LOADING,
    SUCCESS,
    FAILURE
}
