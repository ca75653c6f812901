/*
 * Message with a code of any type and optional data, which stays null with the one-argument
 * constructor.
 */
package com.pillow.ui.message;

/**
 * 消息基类 : 消息码与可选数据
 */
public class BaseMessageEvent {

    protected Object code;

    protected Object data;

    public BaseMessageEvent(Object code) {
        this.code = code;
    }

    public BaseMessageEvent(Object code, Object data) {
        this.code = code;
        this.data = data;
    }

    public Object getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints the runtime subclass name, which the unhandled-message logs show.
        return getClass().getSimpleName() + "{code=" + code + ", data=" + data + '}';
    }
}
