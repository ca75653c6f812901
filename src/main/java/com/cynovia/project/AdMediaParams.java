package com.cynovia.project;

/**
 * One ad platform's media values from usinit's adInitParams.
 */
public final class AdMediaParams {

    public int platformType;
    public String appId;
    public String appKey;
    public String appName;
}
