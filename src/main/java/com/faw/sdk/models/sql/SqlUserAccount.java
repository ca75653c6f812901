/*
 * Plain mutable record mirroring one account row. The short constructor covers a fresh login
 * (name, password, token). The full constructor rebuilds a stored row with its id and the three
 * epoch-ms times. Setters let a caller update the token or stamp a query time before saving. No
 * field is validated, and no two fields depend on each other here.
 */
package com.faw.sdk.models.sql;

/**
 * An account row of the SDK database: one per user name, with the password and token of its last
 * login and the times (epoch ms) of the last login, notice query and activity query.
 */
public class SqlUserAccount {

    /**
     * Boxed, so it is null for an account built with the empty or three-argument constructor.
     */
    private Long id;
    private String userName;
    private String password;
    private String token;
    private long loginTime;
    private long noticeQueryTime;
    private long activityQueryTime;

    public SqlUserAccount() {
    }

    /**
     * Leaves id null and loginTime, noticeQueryTime and activityQueryTime at 0. A caller wanting
     * real times must set them afterwards.
     */
    public SqlUserAccount(String userName, String password, String token) {
        this.userName = userName;
        this.password = password;
        this.token = token;
    }

    /**
     * Takes every column in table order. A row read back from the database can be rebuilt
     * unchanged.
     */
    public SqlUserAccount(Long id, String userName, String password, String token, long loginTime,
                          long noticeQueryTime, long activityQueryTime) {
        this.id = id;
        this.userName = userName;
        this.password = password;
        this.token = token;
        this.loginTime = loginTime;
        this.noticeQueryTime = noticeQueryTime;
        this.activityQueryTime = activityQueryTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public long getNoticeQueryTime() {
        return noticeQueryTime;
    }

    public void setNoticeQueryTime(long noticeQueryTime) {
        this.noticeQueryTime = noticeQueryTime;
    }

    public long getActivityQueryTime() {
        return activityQueryTime;
    }

    public void setActivityQueryTime(long activityQueryTime) {
        this.activityQueryTime = activityQueryTime;
    }

    /**
     * Leaves password and token out of the text, so logging an account shows names and times but
     * not those values.
     */
    @Override
    public String toString() {
        return "SqlUserAccount{id=" + id + ", userName='" + userName + "', loginTime=" + loginTime
                + ", noticeQueryTime=" + noticeQueryTime + ", activityQueryTime=" + activityQueryTime + "}";
    }
}
