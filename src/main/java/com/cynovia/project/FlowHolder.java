package com.cynovia.project;

/**
 * The flow layout that a LayoutState belongs to (LayoutState.owner).
 */
public final class FlowHolder {
}
