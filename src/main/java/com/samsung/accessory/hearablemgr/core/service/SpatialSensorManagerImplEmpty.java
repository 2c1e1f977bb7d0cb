/*
 * A do-nothing ISpatialSensorManagerImpl: lifecycle and connection callbacks are ignored, and the
 * query methods report no support by returning false or null. It logs a warning for the
 * spatial-audio setting update, the support check and the calibrator request.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import android.util.Log;

class SpatialSensorManagerImplEmpty implements ISpatialSensorManagerImpl {
    private static final String TAG = "Zenith_SpatialSensorManagerImplEmpty";

    /**
     * The arguments only match the expected constructor shape; none of them is stored.
     */
    public SpatialSensorManagerImplEmpty(Context context, CoreService coreService, SppConnectionManager sppConnectionManager) {

    }

    @Override
    public void onSppConnectionManagerStateChanged(BluetoothDevice device, int newState) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void notifySpatialAudioSettingUpdated(boolean spatialAudio) {
        Log.w(TAG, "notifySpatialAudioSettingUpdated() : not support : " + spatialAudio);
    }

    @Override
    public void notifySpatialAudioHeadTrackingSettingUpdated(boolean headTracking) {

    }

    @Override
    public boolean isSupported(Context context) {
        Log.w(TAG, "isSupported() : not support : false");
        return false;
    }

    @Override
    public IGyroCalibrator getGyroCalibrator() {
        Log.w(TAG, "getGyroCalibrator() : not support : null");
        // Callers always get null here, so they must check the result before using a calibrator.
        return null;
    }
}
