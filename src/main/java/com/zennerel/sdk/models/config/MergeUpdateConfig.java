package com.zennerel.sdk.models.config;

/**
 * The update settings usinit answers: 1 in isUpdateGame marks a game update, 1 in isUpdate an
 * update to offer, updateURL where it is.
 */
public class MergeUpdateConfig {

    private final int isUpdateGame;
    private final int isUpdate;
    private final String updateURL;

    public MergeUpdateConfig(int isUpdateGame, int isUpdate, String updateURL) {
        this.isUpdateGame = isUpdateGame;
        this.isUpdate = isUpdate;
        this.updateURL = updateURL;
    }

    public boolean isUpDateGame() {
        return isUpdateGame == 1;
    }

    @Override
    public String toString() {
        return "MergeUpdateConfig{" +
                "isUpdateGame=" + isUpdateGame +
                ", isUpdate=" + isUpdate +
                ", updateURL='" + updateURL + '\'' +
                '}';
    }
}
