/*
 * Maps a MergeExtraDataType ordinal to a switch label from 1 to 5, leaving 0 for unlisted
 * constants. Each entry has its own try block, so a constant missing from the enum at run time
 * only leaves its slot at 0.
 */
package com.cynovia.project;

import com.zennerel.sdk.models.MergeExtraDataType;

public abstract class ExtraDataTypeSwitchMap {

    public static final int[] LABELS = new int[MergeExtraDataType.values().length];

    static {
        try {
            LABELS[MergeExtraDataType.CreateRole.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LABELS[MergeExtraDataType.SelectServer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            LABELS[MergeExtraDataType.LevelUp.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            LABELS[MergeExtraDataType.EnterGame.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            LABELS[MergeExtraDataType.ExitGame.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
