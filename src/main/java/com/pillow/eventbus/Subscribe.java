/*
 * Marks an event handler method. Runtime retention keeps the mark readable through reflection
 * while the app runs.
 */
package com.pillow.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 消息订阅方法 : public , 一个消息参数 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    /**
     * A handler without threadMode gets POSTING; VipAuthDialog asks for MAIN.
     */
    ThreadMode threadMode() default ThreadMode.POSTING;
}
