/*
 * Mutable holder of three public flags set by callers. For example, enabled=true, loaded=false and
 * forced=true gives ready, while enabled=false is never ready.
 */
package com.cynovia.project;

public final class ToggleState {

    public boolean enabled;
    public boolean loaded;
    public boolean forced;

    // 已启用，且已加载或被强制
    public final boolean isReady(){
        return (forced || loaded) && enabled;
    }

}
