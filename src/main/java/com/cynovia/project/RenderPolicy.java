/*
 * Enum with two constants, MEMORY and QUALITY, and no fields or behavior of its own.
 */
package com.cynovia.project;

public enum RenderPolicy {
    MEMORY(),
    QUALITY();

    private RenderPolicy() {
    }
}
