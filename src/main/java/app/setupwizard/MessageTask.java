package app.setupwizard;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.util.Log;
import android.widget.Toast;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.sht.sensor.RelativeQuat;

import app.core.service.BluetoothSocketConnector;
import app.sht.sensor.MotionDetector;
import launcher.AmbientVolumeLauncher;

/**
 * A posted job; kind says what target is and what to do with it.
 */
public final class MessageTask implements Runnable {
    private static final String TAG = "Zenith_MessageTask";

    public final int kind;
    public final Object target;

    public MessageTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
            case 22: {
                // A screen opened from search presses the searched item once it is laid out.
                Activity activity = (Activity) target;
                AmbientVolumeLauncher.launch(activity, activity.getIntent());
                return;
            }
            case 6: {
                // The connect attempt took too long: closing the socket ends the blocked connect().
                BluetoothSocketConnector connector = (BluetoothSocketConnector) target;
                Log.e(TAG, "onTimeout() : closing the socket");
                if (connector.target instanceof BluetoothSocket) {
                    Util.safeClose((BluetoothSocket) connector.target);
                }
                return;
            }
            case 7:
                Toast.makeText(Application.instance, (String) target, Toast.LENGTH_LONG).show();
                return;
            case 12: {
                // No new motion arrived before the check, so the earbuds count as still.
                MotionDetector detector = (MotionDetector) target;
                detector.running = false;
                detector.lastEvent = null;
                return;
            }
            case 13: {
                // Sensing stops: the motion check still pending on the context thread is dropped.
                MotionDetector detector = ((RelativeQuat) target).motionDetector;
                if (detector != null) {
                    if (detector.handler != null) {
                        detector.handler.removeCallbacks(detector.checkTask);
                    }
                    detector.running = false;
                    detector.lastEvent = null;
                }
                return;
            }
            default:
                Log.w(TAG, "run() : unknown kind " + kind);
        }
    }
}
