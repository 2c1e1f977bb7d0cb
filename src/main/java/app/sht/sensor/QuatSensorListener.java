/*
 * Forwards each rotation sample to the relative quaternion's handler as message 4, with both int
 * arguments set to 0.
 */
package app.sht.sensor;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.Sensor;

import com.samsung.sht.sensor.RelativeQuat;

/**
 * Hands the phone's rotation samples to the relative quaternion's thread (message 4).
 */
public class QuatSensorListener implements SensorEventListener {
    public final RelativeQuat quat;

    public QuatSensorListener(RelativeQuat quat) {
        this.quat = quat;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (quat.handler != null) {
            // The values are cloned because the framework may reuse the event and its array once
            // this method returns. Samples are dropped while the handler is null.
            quat.handler.obtainMessage(4, 0, 0, event.values.clone()).sendToTarget();
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
