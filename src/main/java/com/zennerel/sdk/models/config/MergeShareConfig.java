package com.zennerel.sdk.models.config;

/**
 * What the share plugin shares.
 */
public class MergeShareConfig {

    public String title;
    public String content;
    public String url;
    public String imagePath;
}
