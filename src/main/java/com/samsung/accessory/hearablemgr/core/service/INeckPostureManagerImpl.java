/*
 * Groups the SPP state, neck stretch setting and teardown notifications with accessors for the
 * calibrator, the context detector and the tracking state.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;

import com.samsung.sensor.hptlib.Calibrator;
import com.samsung.sensor.hptlib.EarbudsContextDetector;

/**
 * What NeckPostureManager hands on to its implementation.
 */
public interface INeckPostureManagerImpl {
    void onSppConnectionManagerStateChanged(BluetoothDevice device, int newState);

    void destroy();

    void onSettingUpdated(String address, boolean isOn);

    boolean isCalibrationData();

    boolean getSettingNeckStretch();

    Calibrator getCalibrator();

    EarbudsContextDetector getContextDetector();

    boolean isTracking();
}
