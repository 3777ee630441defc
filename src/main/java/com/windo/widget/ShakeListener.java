/*
 * Watches the accelerometer and calls the registered callback when readings change fast enough to
 * count as a shake. The constructor registers with the sensor service and stop() unregisters;
 * nothing here registers again, so a stopped instance stays silent. A reading is used only if it
 * comes at least INTERVAL_MS after the last accepted one. It is then compared with that reading,
 * and the fields keep the accepted reading and its time.
 */
package com.windo.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from its creation until {@link #stop()} and reports a shake: a
 * change of acceleration faster than {@link #SPEED_THRESHOLD} between two readings at least
 * {@link #INTERVAL_MS} apart.
 */
public class ShakeListener implements SensorEventListener {

    private static final int SPEED_THRESHOLD = 3000;
    private static final int INTERVAL_MS = 70;

    public interface OnShakeListener {
        void onShake();
    }

    private OnShakeListener onShakeListener;
    private final SensorManager manager;
    private long lastTime;
    private float lastX;
    private float lastY;
    private float lastZ;

    public ShakeListener(Context context) {
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    public void stop() {
        if (manager != null) {
            manager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        // lastTime starts at 0, so the first reading passes with an interval of the whole epoch;
        // its change from the zeroed last values is divided by that and never reaches the
        // threshold.
        long interval = now - lastTime;
        if (interval < INTERVAL_MS) {
            return;
        }
        lastTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float dx = x - lastX;
        float dy = y - lastY;
        float dz = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // The change magnitude per millisecond, scaled by 10000: a change of 21 over 70 ms gives
        // 21 / 70 * 10000 = 3000, just enough to count as a shake.
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
        if (speed >= SPEED_THRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
