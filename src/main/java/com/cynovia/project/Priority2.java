package com.cynovia.project;

/**
 * Declaration order fixes ordinal(), from IMMEDIATE at 0 to LOW at 3.
 */
public enum Priority2 {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
