/*
 * Where a Subscribe handler runs, chosen per method through threadMode.
 */
package com.pillow.eventbus;

public enum ThreadMode {
    /** 在发送线程执行 */
    POSTING,
    /** 在主线程执行 */
    MAIN
}
