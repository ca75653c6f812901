package com.torvovio.api.enums;

/**
 * The pay channels; ReqParams.payChannel holds one of the codes.
 */
public enum PayChannels {
    WX("WX"),
    ALI("ALI");

    private final String code;

    PayChannels(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
