package com.faw.sdk.interfaces.listener;

/**
 * Called when the sensor listener detects its gesture (a shake).
 */
public interface ISensorListener {

    void action();
}
