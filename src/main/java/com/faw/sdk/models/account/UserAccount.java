/*
 * Holds the logged-in account's fields. Most fields have getters only, so the parser is the only
 * thing that fills them. extension, mobile, bindMobile, maskName, realName, realNameType and adult
 * also have setters, so these can be changed after parsing. toString lists most fields but leaves
 * out token, sid, maskName and extension.
 */
package com.faw.sdk.models.account;

/**
 * The logged-in account, parsed with Gson from the login data (field names are the JSON keys).
 * {@code extension} holds the whole login data as it came.
 */
public class UserAccount {

    private String uid;
    private String userName;
    private String token;
    /**
     * Kept as a separate field from token. Both are read-only here, and neither appears in
     * toString.
     */
    private String sid;
    private String mobile;
    private String maskName;
    /** 1 adult, 0 minor */
    private int adult;
    private boolean realName;
    /** 4: a minor, whose play time the server limits through the heartbeat */
    private int realNameType;
    private boolean bindMobile;
    private boolean phoneRegister;
    /**
     * Read-only flag; nothing in this class changes it after parsing.
     */
    private boolean logoutIng;
    private boolean showRedPacketFloat;
    private boolean test;
    private String extension;

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getSid() {
        return sid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMaskName() {
        return maskName;
    }

    public int getAdult() {
        return adult;
    }

    public boolean isRealName() {
        return realName;
    }

    public int getRealNameType() {
        return realNameType;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public boolean isPhoneRegister() {
        return phoneRegister;
    }

    public boolean isLogoutIng() {
        return logoutIng;
    }

    public boolean isShowRedPacketFloat() {
        return showRedPacketFloat;
    }

    public boolean isTest() {
        return test;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * mobile and bindMobile have separate setters, and nothing here keeps them in step, so a
     * caller that binds a phone must set both.
     */
    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setMaskName(String maskName) {
        this.maskName = maskName;
    }

    public void setRealName(boolean realName) {
        this.realName = realName;
    }

    public void setRealNameType(int realNameType) {
        this.realNameType = realNameType;
    }

    /**
     * realName, realNameType and adult are each set on their own. Nothing here checks that they
     * agree, so a caller can store, for example, realNameType 4 together with adult 1.
     */
    public void setAdult(int adult) {
        this.adult = adult;
    }

    @Override
    public String toString() {
        return "UserAccount{uid='" + uid + "', userName='" + userName + "', mobile='" + mobile
                + "', adult=" + adult + ", realName=" + realName + ", realNameType=" + realNameType
                + ", bindMobile=" + bindMobile + ", phoneRegister=" + phoneRegister
                + ", logoutIng=" + logoutIng + ", showRedPacketFloat=" + showRedPacketFloat
                + ", test=" + test + "}";
    }
}
