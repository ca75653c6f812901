package com.torvovio.api.enums;

/**
 * Error codes reported with a failed payment.
 */
public enum ErrorCode {
    /** A permission the SDK needs is missing. */
    E000("E000", "权限不足"),
    /** The pay client (WeChat or Alipay) is not installed. */
    E001("E001", "未安装支付客户端"),
    /** The channel and type pair is not supported. */
    E002("E002", "不支持的交易方式"),
    /** Any other SDK error. */
    E999("E999", "SDK异常");

    private final String code;
    private final String message;

    ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
