/*
 * Holds the per-device state of neck posture tracking: the threads and handler it runs on, its
 * calibration and context helpers, the last euler angles, and the calibration guide's progress.
 * The two TaskHolder callbacks are built with kinds 7 and 8 and a reference back to this tracker.
 * hasCalibration reads the stored calibration through NeckPostureHelper.
 */
package app.neck;

import android.os.Handler;
import android.os.HandlerThread;

import app.adapter.TaskHolder;
import app.common.CallbackHolder;
import app.common.StateCallback;
import app.core.service.NeckPostureHelper;
import app.neck.context.ContextMonitor;
import app.neck.spp.SppSendHelper;
import com.samsung.accessory.hearablemgr.necklibrary.NeckPostureTrackingInterface;

/**
 * Neck posture tracking for one pair of earbuds; its handler (ComponentHandler kind 2) runs the
 * calibration guide and relays context events.
 */
public class NeckTracker {
    public String address;
    public NeckPostureTrackingInterface.SupportApi neckManager;
    public HandlerThread handlerThread;
    public Handler handler;
    public HandlerThread calibratorThread;
    public HandlerThread contextThread;
    public CallbackHolder calibratorHolder;
    public TaskHolder calibratorCallback = new TaskHolder(7, this);
    public TaskHolder contextCallback = new TaskHolder(8, this);
    public ContextMonitor contextMonitor;
    public SppSendHelper sppSendHelper;
    public StateCallback contextUpdater;
    public int contextState;
    public float[] euler = new float[3];
    public boolean calibrationPassed;
    public boolean frontCalibrated;
    public boolean guideStopped;
    public int guideStep;
    public int sampleCount;

    public boolean hasCalibration() {
        Float[] values = NeckPostureHelper.getPreferenceCalibration();
        // Returns true at the first stored value that is non-null and nonzero; an empty array, or
        // one holding only nulls and zeros, gives false, while {null, 0, 0.5} gives true.
        for (Float value : values) {
            if (value != null && value != 0f) {
                return true;
            }
        }
        return false;
    }
}
