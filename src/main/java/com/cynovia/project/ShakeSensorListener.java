/*
 * Turns accelerometer readings into shake events by comparing each reading with the previous one
 * kept on the shared ShakeDetector. A large enough change calls the dispatcher's action, and
 * readings are then ignored for two seconds.
 */
package com.cynovia.project;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.faw.sdk.interfaces.listener.ISensorListener;
import com.faw.sdk.utils.Logger;

/**
 * 监听轻轻摇一摇响应事件
 */
public final class ShakeSensorListener implements SensorEventListener {

    public final ShakeDetector state;
    public final ISensorListener listener;

    public ShakeSensorListener(final ShakeDetector state, final CallbackDispatcher listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public final void onSensorChanged(final SensorEvent event) {
        try {
            //首先判断两次的时间差
            if (2000L > System.currentTimeMillis() - state.lastShakeTime) {
                // Readings inside the window are dropped without updating the stored axes, so the
                // first reading afterwards is compared with values from before the shake.
                return;
            }

            // values中包含3个坐标轴的x,y,z的加速度
            float[] currentValues = event.values;

            // 第一次获取传感器时直接记录数据
            if (!state.initialized) {
                // On the very first reading the stored axes equal the current ones, so every delta
                // is 0 and no shake can fire.
                state.lastX = currentValues[0];
                state.lastY = currentValues[1];
                state.lastZ = currentValues[2];
                state.initialized = true;
            }

            float x = currentValues[0];
            float y = currentValues[1];
            float z = currentValues[2];

            // 计算 当前加速度与上次加速度的差值
            // α=(x-x⁰,y-y⁰,z-z⁰)
            float deltaX = x - state.lastX;
            float deltaY = y - state.lastY;
            float deltaZ = z - state.lastZ;
            if (Double.isNaN(deltaZ)) {
                deltaZ = 0.0F;
            }

            // 记录上次获取时的加速度值
            state.lastX = x;
            state.lastY = y;
            state.lastZ = z;

            // 加速度公式
            // |α|=√(x²+y²+z²)
            // 速度大于15时，立即响应
            if (Math.sqrt(deltaZ * deltaZ + (deltaY * deltaY + deltaX * deltaX)) / 2000.0 * 1000.0 > 15.0) {
                if (listener != null) {
                    listener.action();
                }
                // The timestamp is set even when no listener is attached, which still starts the
                // two-second quiet window.
                state.lastShakeTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
