/*
 * Mutable holder that is filled through setters and read back through getters. trueName has a
 * setter but no getter, so outside this class it can be seen only through toString.
 */
package com.faw.sdk.models.account;

/**
 * The login result handed to the channel: the token is the account's sid, the extension the raw
 * login data.
 */
public class ResultAccount {

    private String uid;
    private String username;
    private boolean trueName;
    /**
     * A plain int with no range check; it holds whatever value the setter was given.
     */
    private int adult;
    private String token;
    private String extension;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTrueName(boolean trueName) {
        this.trueName = trueName;
    }

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        // The output leaves out extension, so logging this object does not print the raw login
        // data, but it does print the token.
        return "ResultAccount{uid='" + uid + "', username='" + username + "', trueName=" + trueName
                + ", adult=" + adult + ", token='" + token + "'}";
    }
}
