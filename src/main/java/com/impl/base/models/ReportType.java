/*
 * The kinds of attribution events that eventReport takes and logs by name.
 */
package com.impl.base.models;

/** 归因上报事件 */
public enum ReportType {
    Register,
    Login,
    Active,
    Retention,
    Pay,
    Logout
}
