/*
 * Plain mutable record of one received gift code: a row id, the owning user name, the gift id, the
 * code text and the receive time. It can be built empty and filled by setters, or built in one
 * call with every field. Nothing here checks or normalises values.
 */
package com.faw.sdk.models.sql;

/**
 * A gift code the account received, kept so the gift list can show it again.
 */
public class SqlGiftModel {

    /**
     * Boxed, so it stays null after the empty constructor, while receiveTime defaults to 0.
     */
    private Long id;
    private String userName;
    private String giftId;
    private String giftCode;
    private long receiveTime;

    public SqlGiftModel() {
    }

    public SqlGiftModel(Long id, String userName, String giftId, String giftCode, long receiveTime) {
        this.id = id;
        this.userName = userName;
        this.giftId = giftId;
        this.giftCode = giftCode;
        this.receiveTime = receiveTime;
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

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }
}
