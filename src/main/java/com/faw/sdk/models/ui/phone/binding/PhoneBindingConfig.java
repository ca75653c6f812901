/*
 * Immutable pair, set once by the constructor, of an int type and the reason the binding screen
 * opens. That reason is a BindingPhoneOperationType whose only value is Login. Getters and
 * toString expose both.
 */
package com.faw.sdk.models.ui.phone.binding;

import com.faw.sdk.models.operation.BindingPhoneOperationType;

/**
 * What the phone binding screen is opened for.
 */
public class PhoneBindingConfig {

    private int type;
    private BindingPhoneOperationType operationType;

    public PhoneBindingConfig(int type, BindingPhoneOperationType operationType) {
        this.type = type;
        this.operationType = operationType;
    }

    public int getType() {
        return type;
    }

    public BindingPhoneOperationType getOperationType() {
        return operationType;
    }

    @Override
    public String toString() {
        return "PhoneBindingConfig{type=" + type + ", operationType=" + operationType + "}";
    }
}
