// Stand-in for com.samsung.sensor.hptlib.NeckPostureTracking, the maker's neck posture library that no registry here serves: it keeps the app's support calls and the earbuds' address, hands the earbuds' messages to its calibrator (app.calibrator.FrontCalibrator), and reports calibration only once the app has stored one.
package com.samsung.sensor.hptlib;

import android.util.Log;

import app.calibrator.FrontCalibrator;

import com.samsung.accessory.hearablemgr.necklibrary.NeckPostureTrackingInterface;

public class NeckPostureTracking {
    private static final String TAG = "hpt_NeckPostureTracking";

    private NeckPostureTrackingInterface.SupportApi supportApi;
    private String address;
    private boolean enabled;
    private boolean connected;
    private final FrontCalibrator calibrator = new FrontCalibrator();
    private final EarbudsContextDetector contextDetector = new EarbudsContextDetector();

    public void onCreate(NeckPostureTrackingInterface.SupportApi supportApi, String address, boolean enabled) {
        Log.i(TAG, "onCreate() : " + enabled);
        this.supportApi = supportApi;
        this.address = address;
        this.enabled = enabled;
        calibrator.api = supportApi;
        calibrator.address = address;
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy()");
        supportApi = null;
    }

    public void onSettingUpdated(String address, boolean enabled) {
        this.address = address;
        this.enabled = enabled;
    }

    public void onSppConnected(String address) {
        this.address = address;
        calibrator.address = address;
        connected = true;
    }

    public void onSppDisconnected(String address) {
        connected = false;
    }

    // Tracking runs while the setting is on and the earbuds' link is up.
    public boolean isActive() {
        return enabled && connected;
    }

    public void onNeckWearingStatus(String address, boolean wearingLeft, boolean wearingRight) {
    }

    public void onSppMessageReceived(String address, byte msgId, byte[] data) {
        Log.d(TAG, "onSppMessageReceived() : " + msgId);
        calibrator.onSppMessageReceived(msgId, data);
    }

    public boolean isExistCalibrationData() {
        if (supportApi == null) {
            return false;
        }
        Float[] values = supportApi.getPreferenceCalibration(address);
        if (values == null) {
            return false;
        }
        for (Float value : values) {
            if (value != null && value != 0f) {
                return true;
            }
        }
        return false;
    }

    public Calibrator getCalibrator() {
        return calibrator;
    }

    public EarbudsContextDetector getEarbudsContextDetector() {
        return contextDetector;
    }
}
