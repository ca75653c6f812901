package com.pillow.eventbus;

/**
 * 订阅方法的执行线程
 */
public enum ThreadMode {
    /**
     * 在发送消息的线程中直接执行
     */
    POSTING,
    /**
     * 在主线程中执行 , 主线程发送时直接执行 , 其他线程发送时切换到主线程
     */
    MAIN
}
