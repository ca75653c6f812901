package com.faw.sdk.models.event;

/**
 * Codes of the events the faw layer posts through the message manager.
 */
public enum ChannelCode {
    LOAD_ACCOUNT_VIP_INFO_SUCCESS,
    LOAD_ACTIVITIES_CONFIG_SUCCESS,
    LOAD_ACTIVITIES_CONFIG_FAILED
}
