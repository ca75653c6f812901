package com.torvovio.api.enums;

/**
 * Payment voucher types; ReqParams.payType holds the code. The activities also read "1" (an H5
 * page) and "2" (an app URI) directly.
 */
public enum PayType {
    /** An Alipay SDK order string, paid through PayTask. */
    SDK("3");

    private final String code;

    PayType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
