package com.torvovio.api.enums;

/**
 * The outcome reported in RespParams.payStatus.
 */
public enum PayStatus {
    SUCCESS,
    FAIL
}
