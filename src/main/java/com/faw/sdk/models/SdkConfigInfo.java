package com.faw.sdk.models;

/**
 * The game's settings for the faw SDK, given to it by the channel at init.
 */
public class SdkConfigInfo {

    private String gameId;
    private String gameName;

    public SdkConfigInfo(String gameId, String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    @Override
    public String toString() {
        return "SdkConfigInfo{gameId='" + gameId + "', gameName='" + gameName + "'}";
    }
}
