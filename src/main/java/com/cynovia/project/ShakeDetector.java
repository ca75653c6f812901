/*
 * Keeps one shared detector that registers an accelerometer listener on the controller's activity
 * and holds the readings and shake time that listener works with.
 */
package com.cynovia.project;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

/**
 * Listens for a shake (ShakeSensorListener) while the floating ball is hidden by the user; the
 * shake brings it back (CallbackDispatcher 0). Holds the listener's last readings.
 */
public final class ShakeDetector {

    public static volatile ShakeDetector instance;
    public long lastShakeTime;
    public boolean initialized;
    public float lastX;
    public float lastY;
    public float lastZ;
    public Vibrator vibrator;
    public SensorManager sensorManager;
    public ShakeSensorListener listener;

    /**
     * The volatile field and the double check under the class lock let threads share one instance
     * without taking the lock once it exists.
     */
    public static ShakeDetector getInstance() {
        if (instance == null) {
            synchronized (ShakeDetector.class) {
                if (instance == null) {
                    instance = new ShakeDetector();
                }
            }
        }
        return instance;
    }

    /**
     * Calling stop first means a repeated start never leaves an earlier listener registered, and
     * initialized is cleared before the new listener is made.
     */
    public synchronized void start(FloatViewController controller) {
        stop();
        sensorManager = (SensorManager) controller.activity.getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) controller.activity.getSystemService(Context.VIBRATOR_SERVICE);
        initialized = false;
        listener = new ShakeSensorListener(this, new CallbackDispatcher(0, controller));
        // SENSOR_DELAY_UI asks for readings at a rate suited to user interface updates, not the
        // fastest the sensor can give.
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * With no listener it does nothing, so the first start can call it before any manager is set.
     */
    public synchronized void stop() {
        if (listener != null) {
            sensorManager.unregisterListener(listener);
            listener = null;
        }
    }
}
