/*
 * Immutable holder of a signed-in user's id, name and token, set once in the constructor and read
 * through getters. Its toString prints all three values, token included.
 */
package com.zennerel.sdk.models;

/**
 * The checked user that onLoginResult hands the game.
 */
public class MergeUserResult {

    private final String userId;
    private final String userName;
    private final String token;

    /**
     * Values are stored as given, with no null check, so any getter may return null.
     */
    public MergeUserResult(String userId, String userName, String token) {
        this.userId = userId;
        this.userName = userName;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "MergeUserResult{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
