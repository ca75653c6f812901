package com.pillow.ui.message;

/**
 * 消息基类 , 由 MessageManager 分发给订阅者
 */
public class BaseMessageEvent {

    /**
     * 消息码
     */
    protected Object code;

    /**
     * 消息数据
     */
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
        return getClass().getSimpleName() + "{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
