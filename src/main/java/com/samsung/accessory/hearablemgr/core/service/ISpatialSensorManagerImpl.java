/*
 * Carries SPP state changes, both spatial audio settings and teardown to an implementation, and
 * reports support and the gyro calibrator, which may be null.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/**
 * What SpatialSensorManager hands on to its implementation.
 */
interface ISpatialSensorManagerImpl {
    void onSppConnectionManagerStateChanged(BluetoothDevice device, int newState);

    void destroy();

    void notifySpatialAudioSettingUpdated(boolean spatialAudio);

    void notifySpatialAudioHeadTrackingSettingUpdated(boolean headTracking);

    boolean isSupported(Context context);

    IGyroCalibrator getGyroCalibrator();
}
