/*
 * Holds two key names, one for a shell game id and one for its key.
 */
package com.cynovia.project.models;

public class MetaData {
    public static final String SHELL_GAME_ID = "ShellGameId";
    public static final String SHELL_GAME_KEY = "ShellGameKey";
}
