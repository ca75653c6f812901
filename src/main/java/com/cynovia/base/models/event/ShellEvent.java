/*
 * Pairs a ShellCode with the page's raw JSON; the single-argument form is used where a request has
 * no payload.
 */
package com.cynovia.base.models.event;

import com.pillow.ui.message.BaseMessageEvent;

/**
 * 壳消息 , data 为页面传来的 JSON 字符串
 */
public class ShellEvent extends BaseMessageEvent {

    public ShellEvent(ShellCode code) {
        super(code);
    }

    public ShellEvent(ShellCode code, String data) {
        super(code, data);
    }
}
