package com.zennerel.sdk.models;

/**
 * The moment a role report is made at.
 */
public enum MergeExtraDataType {
    CreateRole,
    SelectServer,
    LevelUp,
    EnterGame,
    ExitGame
}
