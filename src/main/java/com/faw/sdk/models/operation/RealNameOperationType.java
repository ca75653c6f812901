package com.faw.sdk.models.operation;

/**
 * Which step asks for the real-name check.
 */
public enum RealNameOperationType {
    Login,
    RealNameInfo,
    Pay
}
