package com.torvovio.api.dto;

import com.torvovio.api.enums.ErrorCode;
import com.torvovio.api.enums.PayStatus;

import java.io.Serializable;

/**
 * The result handed to the PayResultListener. errorCode is null for a success and for a failure
 * that carries only a message.
 */
public class RespParams implements Serializable {

    private static final long serialVersionUID = 1L;

    public PayStatus payStatus;

    public ErrorCode errorCode;

    public String errorMsg;

    @Override
    public String toString() {
        return "RespParams{payStatus=" + payStatus + ", errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
