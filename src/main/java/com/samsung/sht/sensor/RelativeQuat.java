/*
 * Turns phone rotation samples into the earbuds' attitude relative to the phone. handleStart looks
 * up the game rotation vector sensor once and registers sensorListener on it, delivering on
 * handler. handleSensorData combines a phone sample with the latest budsQuaternion and posts yaw,
 * pitch and roll to the core's handler. Nothing is posted until budsQuaternion is set and the
 * listener's owner is the core.
 */
package com.samsung.sht.sensor;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;

import app.adapter.TaskHolder;
import app.sht.core.ShtCoreImpl;
import app.sht.sensor.MotionDetector;
import app.sht.sensor.OrientationFilter;
import app.sht.sensor.QuatSensorListener;
import app.sht.sensor.SensorVector;
import app.sht.sensor.WalkingDetector;

import java.util.LinkedList;

/**
 * The earbuds' orientation relative to the phone. Its handler (ComponentHandler kind 12) starts
 * and stops the phone's rotation sensor and turns each sample into yaw, pitch and roll for the
 * core (message 10).
 */
public class RelativeQuat {
    public int deviceType;
    public Sensor sensor;
    public boolean isFirst;
    public boolean initialized;
    public long lastTimestamp;
    public float rateLimit;
    public double accumulatedTime;
    public SensorVector referenceVector;
    public SensorVector currentVector;
    public SensorVector deltaVector;
    public float[] budsQuaternion;
    public long startTime;
    public long sampleCount;
    public QuatSensorListener sensorListener;
    public Handler contextHandler;
    public LinkedList<float[]> pendingSamples;
    public WalkingDetector walkingDetector;
    public MotionDetector motionDetector;
    public OrientationFilter orientationFilter;
    public Runnable resetTask;
    public SensorManager sensorManager;
    public TaskHolder listener;
    public Handler handler;

    /**
     * Returns at once when a sensor is already held, so repeated starts register only once; a
     * phone without a game rotation vector sensor leaves sensor null and registers nothing.
     */
    public static void handleStart(RelativeQuat quat, boolean fast) {
        if (quat.sensor != null) {
            return;
        }
        quat.sensor = quat.sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        if (quat.sensor == null) {
            return;
        }
        quat.isFirst = true;
        // Reset so that no time from an earlier run carries over; the first sample overwrites it.
        quat.lastTimestamp = -1L;
        quat.startTime = System.currentTimeMillis();
        quat.sampleCount = 0L;
        // fast picks the game delay, a higher rate than the UI delay; samples are delivered on
        // quat.handler's thread.
        quat.sensorManager.registerListener(quat.sensorListener, quat.sensor,
                fast ? SensorManager.SENSOR_DELAY_GAME : SensorManager.SENSOR_DELAY_UI, quat.handler);
    }

    /**
     * values is the phone's rotation vector (x, y, z and optionally w). The attitude sent is that
     * of the earbuds' quaternion seen from the phone, in degrees.
     */
    public static void handleSensorData(RelativeQuat quat, float[] values, boolean fromBuds) {
        float[] phone = new float[4];
        SensorManager.getQuaternionFromVector(phone, values);
        // The counter and timestamp advance for every sample, even when nothing is posted below.
        quat.sampleCount++;
        quat.lastTimestamp = System.currentTimeMillis();
        quat.isFirst = false;
        float[] buds = quat.budsQuaternion;
        // Both the earbuds' quaternion and a core owner are needed; without either, the sample is
        // only counted.
        if (buds == null || quat.listener == null || !(quat.listener.owner instanceof ShtCoreImpl)) {
            return;
        }
        // relative = conjugate(phone) * buds, quaternions as w, x, y, z
        float w = phone[0] * buds[0] + phone[1] * buds[1] + phone[2] * buds[2] + phone[3] * buds[3];
        float x = phone[0] * buds[1] - phone[1] * buds[0] - phone[2] * buds[3] + phone[3] * buds[2];
        float y = phone[0] * buds[2] + phone[1] * buds[3] - phone[2] * buds[0] - phone[3] * buds[1];
        float z = phone[0] * buds[3] - phone[1] * buds[2] + phone[2] * buds[1] - phone[3] * buds[0];
        // These are the usual angle formulas for a w, x, y, z quaternion, and the asin input is
        // clamped to [-1, 1] because rounding can push it just past. Example: identical phone and
        // earbuds quaternions give a relative (1, 0, 0, 0), which is 0, 0, 0 degrees.
        float yaw = (float) Math.toDegrees(Math.atan2(2.0 * (w * z + x * y), 1.0 - 2.0 * (y * y + z * z)));
        double sinPitch = Math.max(-1.0, Math.min(1.0, 2.0 * (w * y - z * x)));
        float pitch = (float) Math.toDegrees(Math.asin(sinPitch));
        float roll = (float) Math.toDegrees(Math.atan2(2.0 * (w * x + y * z), 1.0 - 2.0 * (x * x + y * y)));
        // Message 10 carries the angles in yaw, pitch, roll order; a core without a handler drops
        // the sample.
        Handler coreHandler = ((ShtCoreImpl) quat.listener.owner).handler;
        if (coreHandler != null) {
            coreHandler.obtainMessage(10, new float[]{yaw, pitch, roll}).sendToTarget();
        }
    }
}
