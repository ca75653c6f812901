package com.cynovia.project;

/**
 * Plain mutable data holder with no validation.
 */
public final class MergeAdBean {

    public String appId;
    public String businessId;
    public String mergeAdUnitId;
    public String adUnitId;
    public String reqId;
    public int adPlatform;

    @Override
    public String toString() {
        // Only adPlatform is shown through ShellUtils.platformName instead of as its raw int.
        // The status, msg, typeId, sourceId and userId slots always print null.
        return "MergeAdBean{" +
                "status='" + "null" + '\'' +
                ", msg='" + "null" + '\'' +
                ", adPlatform=" + ShellUtils.platformName(adPlatform) +
                ", appId='" + appId + '\'' +
                ", businessId='" + businessId + '\'' +
                ", mergeAdUnitId='" + mergeAdUnitId + '\'' +
                ", typeId='" + "null" + '\'' +
                ", sourceId='" + "null" + '\'' +
                ", adUnitId='" + adUnitId + '\'' +
                ", reqId='" + reqId + '\'' +
                ", userId='" + "null" + '\'' +
                '}';
    }
}
