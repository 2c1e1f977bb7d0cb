/*
 * Gives the rest of the app access to neck posture tracking through static methods that forward to
 * a NeckManagerImpl. Each static call reaches whatever instance
 * Application.getCoreService().getNeckPostureManager() returns, so the core service must be
 * running. The package-private constructor, state-change and destroy methods are meant for the
 * core service package, which creates and tears down the instance.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.sensor.hptlib.Calibrator;
import com.samsung.sensor.hptlib.EarbudsContextDetector;

import android.util.Log;

public class NeckPostureManager {
    private static final String TAG = "Zenith_NeckPostureManager";
    /**
     * The broadcast action that makes NeckManagerImpl attach its context listener to the library's
     * detector.
     */
    public static final String ACTION_NECK_CONTEXT_LISTENER = "com.samsung.accessory.hearablemgr.core.service.NeckPostureManager.ACTION_NECK_CONTEXT_LISTENER";

    /**
     * Created in the constructor and never replaced; every forwarding method below goes through
     * it.
     */
    public final INeckPostureManagerImpl mNeckPostureManagerImpl;

    NeckPostureManager(Context context, CoreService coreService, SppConnectionManager sppConnectionManager) {
        mNeckPostureManagerImpl = new NeckManagerImpl(context, coreService, sppConnectionManager);
    }
    void onSppConnectionManagerStateChanged(BluetoothDevice device, int newState) {
        mNeckPostureManagerImpl.onSppConnectionManagerStateChanged(device, newState);
    }

    void destroy() {
        mNeckPostureManagerImpl.destroy();
    }
    public static void notifyNeckSettingUpdated(String address, boolean isOn) {
        //get NeckPostureManager object to call _notifyNeckSettingUpdated(address, isOn)
        Application.getCoreService().getNeckPostureManager()._notifyNeckSettingUpdated(address, isOn);
    }
    private void _notifyNeckSettingUpdated(String address, boolean isOn) {
        Log.d(TAG, "_notifyNeckSettingUpdated : " + BluetoothUtil.privateAddress(address) + "_" + isOn);
        this.mNeckPostureManagerImpl.onSettingUpdated(address, isOn);
    }

    public static Calibrator getNeckCalibrator() {
        return Application.getCoreService().getNeckPostureManager()._getNeckCalibrator();
    }
    private Calibrator _getNeckCalibrator() {
        return this.mNeckPostureManagerImpl.getCalibrator();
    }

    public static EarbudsContextDetector getNeckContextDetector() {
        return Application.getCoreService().getNeckPostureManager()._getNeckContextDetector();
    }
    private EarbudsContextDetector _getNeckContextDetector() {
        return this.mNeckPostureManagerImpl.getContextDetector();
    }
    /**
     * Reports whether the library has stored calibration data; it has no side effects.
     */
    public static boolean isCalibrationData() {
        return Application.getCoreService().getNeckPostureManager()._isCalibrationData();
    }
    private boolean _isCalibrationData() {
        return mNeckPostureManagerImpl.isCalibrationData();
    }

    /**
     * The boolean result is boxed and is never null. Calling this can switch the setting off and
     * message the earbuds when no calibration data exists.
     */
    public static Boolean getSettingNeckStretch() {
        return Application.getCoreService().getNeckPostureManager()._getSettingNeckStretch();
    }
    private boolean _getSettingNeckStretch() {
        return mNeckPostureManagerImpl.getSettingNeckStretch();
    }
}
