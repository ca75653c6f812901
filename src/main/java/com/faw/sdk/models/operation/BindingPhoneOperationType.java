package com.faw.sdk.models.operation;

/**
 * Why the phone binding screen is opened.
 */
public enum BindingPhoneOperationType {
    Login
}
