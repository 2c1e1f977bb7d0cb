package app.neck.calibration;

import android.os.Handler;

import app.adapter.TaskHolder;
import app.neck.NeckTracker;

/**
 * The neck calibrator: front calibration values, the psi search and the callback to the tracker.
 */
public class CalibratorCore {
    public Handler handler;
    public TaskHolder callback;
    public PsiFinder psiFinder;
    public boolean findingPsi;
    public int secCount;
    public float psi;
    public float roll;
    public float pitch;
    public float initX;
    public float initY;

    /**
     * Stores the result on the tracker (psi as the third euler angle) and lets it report (23).
     */
    public static void notifyResult(CalibratorCore core, boolean passed, float psi) {
        if (core.callback == null) {
            return;
        }
        NeckTracker tracker = (NeckTracker) core.callback.owner;
        tracker.calibrationPassed = passed;
        if (passed) {
            tracker.euler = new float[]{core.roll, core.pitch, psi};
        }
        if (tracker.handler != null) {
            tracker.handler.sendEmptyMessage(23);
        }
    }
}
