package com.cynovia.base.interfaces;

/**
 * 传感器识别到手势 (摇一摇) 时回调
 */
public interface ISensorListener {

    void action();
}
