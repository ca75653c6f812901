/*
 * The five requests a ShellEvent can carry as its code.
 */
package com.cynovia.base.models.event;

/**
 * 游戏页发给壳的消息码
 */
public enum ShellCode {
    SWITCH_ACCOUNT,
    EXIT,
    SUBMIT_ROLE_INFO,
    ORDER_PAY,
    ORDER_PAY_STATUS
}
