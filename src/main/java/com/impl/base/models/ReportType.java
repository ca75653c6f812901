package com.impl.base.models;

/**
 * 投放归因上报事件
 */
public enum ReportType {
    /**
     * 注册 , 参数 : 用户 id
     */
    Register,
    /**
     * 登录 , 参数 : 用户 id
     */
    Login,
    /**
     * 激活
     */
    Active,
    /**
     * 留存 , 参数 : 留存天数
     */
    Retention,
    /**
     * 付费 , 参数 : 订单 json
     */
    Pay,
    /**
     * 登出
     */
    Logout
}
