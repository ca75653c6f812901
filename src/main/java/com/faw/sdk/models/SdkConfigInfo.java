package com.faw.sdk.models;

/**
 * The game's settings for the faw SDK, given to it by the channel at init.
 */
public class SdkConfigInfo {

    private String gameId;
    private String gameName;

    public SdkConfigInfo() {
    }

    public SdkConfigInfo(String gameId, String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    @Override
    public String toString() {
        return "SdkConfigInfo{gameId='" + gameId + "', gameName='" + gameName + "'}";
    }
}
