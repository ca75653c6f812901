package com.faw.sdk.models.ui.realname;

import com.faw.sdk.models.operation.RealNameOperationType;
import com.sdk.pay.models.OrderInfo;

/**
 * What the real-name screen is opened for; {@code type} 1 asks for the check, 2 shows the result
 * once after login. A pay step carries its order.
 */
public class RealNameConfig {

    private final RealNameOperationType operationType;
    private final OrderInfo orderInfo;
    private int type;

    public RealNameConfig(RealNameOperationType operationType) {
        this(operationType, null);
    }

    public RealNameConfig(RealNameOperationType operationType, OrderInfo orderInfo) {
        this.operationType = operationType;
        this.orderInfo = orderInfo;
    }

    public RealNameOperationType getOperationType() {
        return operationType;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RealNameConfig{operationType=" + operationType + ", type=" + type + ", orderInfo=" + orderInfo + "}";
    }
}
