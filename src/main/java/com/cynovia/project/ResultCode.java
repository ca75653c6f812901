/*
 * Pairs each result with a code string, equal to the constant's name, and a Chinese message for
 * display.
 */
package com.cynovia.project;

/**
 * Codes a task puts on its message.
 */
public enum ResultCode {
    SUCCESS("SUCCESS", "成功"),
    FAIL("FAIL", "失败");

    private final String code;
    private final String message;

    ResultCode(String code, String message) {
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
