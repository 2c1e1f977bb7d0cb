package com.samsung.sht.sensor;

import android.hardware.SensorManager;

public class OrientationUtil {

    /**
     * quat is a rotation vector (x, y, z and optionally w), as the phone's sensors give it.
     * Returns roll, pitch and yaw in degrees.
     */
    public static float[] convertQuat2Euler(float[] quat) {
        float[] q = new float[4];
        SensorManager.getQuaternionFromVector(q, quat);
        float w = q[0];
        float x = q[1];
        float y = q[2];
        float z = q[3];
        float roll = (float) Math.toDegrees(Math.atan2(2.0 * (w * x + y * z), 1.0 - 2.0 * (x * x + y * y)));
        double sinPitch = Math.max(-1.0, Math.min(1.0, 2.0 * (w * y - z * x)));
        float pitch = (float) Math.toDegrees(Math.asin(sinPitch));
        float yaw = (float) Math.toDegrees(Math.atan2(2.0 * (w * z + x * y), 1.0 - 2.0 * (y * y + z * z)));
        return new float[]{roll, pitch, yaw};
    }
}
