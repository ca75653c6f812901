/*
 * Holds shared string constants: a log tag, an SDK version string, two configuration file names
 * and two shared-storage file names.
 */
package com.zennerel.sdk.models;

public class Constants {

    public final static String LOG_TAG = "Merge";
    public final static String SDK_VERSION = "5.3.4.3";
    public final static String PROPERTIES_FILE = "merge_developer_config.properties";
    public final static String CONFIG_XML_FILE = "merge_plugin_config.xml";

    // 存储相关
    public final static String ShareFileName = "MergeSdk";
    public final static String GameEmergencyShareFileName = "GameEmergency";

}
