package app.tracking;

import android.util.Log;

import app.core.service.NeckPostureHelper;
import com.samsung.sensor.hptlib.Calibrator;
import app.posture.ContextDetector;

/**
 * Neck stretch tracking for the connected earbuds: it follows the setting, the link and the
 * earbuds' motion messages, and is active while all of them allow it.
 */
public class NeckPostureTracking {
    private static final String TAG = "hpt_NeckPostureTracking";

    public Object impl;
    public Calibrator calibrator;
    public ContextDetector contextDetector;
    public Object libEventHandler;
    public Object eventCallback;

    private NeckPostureHelper helper;
    private String address;
    private boolean enabled;
    private boolean connected;

    public void setup(NeckPostureHelper helper, String address, boolean enabled) {
        Log.i(TAG, "setup() : " + enabled);
        this.helper = helper;
        this.address = address;
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onMessage(String address, byte msgId, byte[] body) {
        Log.d(TAG, "onMessage() : " + msgId + " (" + (body == null ? 0 : body.length) + " bytes)");
        connected = true;
    }

    public boolean isActive() {
        return enabled && connected;
    }
}
