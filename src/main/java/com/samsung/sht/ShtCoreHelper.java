/*
 * Decides whether this device can run spatial audio head tracking, and whether a package belongs
 * to a listed music-capable accessory manager, through a lazily created singleton.
 * isSpatialAudioSupported chains four private checks with short-circuit AND: a manufacturer check
 * that rejects listed model strings, an OS level check, a check for two motion sensors, and a
 * platform floating feature flag. Each check logs what it found, and no state is kept between
 * calls.
 */
package com.samsung.sht;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.sht.log.ShtLog;

public class ShtCoreHelper {
    private static final String TAG = "ShtCoreHelper";
    /**
     * Exact-match list read by isBudsSupportMusic; a package name is accepted only if it equals an
     * entry in full.
     */
    private static String[] mMusicAvailableManagerList = {"com.samsung.accessory.zenithmgr"};
    /**
     * Models in this list are rejected even when the manufacturer matches.
     */
    private static String[] mSamsungGEDModelList = {"SM-G900FG", "GT-I9505G"};
    private static final String SEC_FEATURES_HEAD_TRACKING_EFFECT = "SEC_FLOATING_FEATURE_AUDIO_SUPPORT_HEADTRACKING_EFFECT";
    private static String MANUFACTURER = "samsung";
    /**
     * R is API level 30, so an SDK_INT of 29 fails and 30 or higher passes.
     */
    private static int MIN_OS_VERSION = Build.VERSION_CODES.R;

    private ShtCoreHelper() {}

    public static ShtCoreHelper getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built only on the first getInstance call, and class initialization
     * creates it once.
     */
    private static class LazyHolder {
        private static final ShtCoreHelper INSTANCE = new ShtCoreHelper();
    }

    /**
     * Check if the received package name is the one of the Music available device.
     */
    public boolean isBudsSupportMusic(String packageName) {
        // No entry in the list is null, so a null packageName falls through every comparison and
        // returns false.
        for (String packageNameOfDevice : ShtCoreHelper.mMusicAvailableManagerList){
            if (TextUtils.equals(packageName, packageNameOfDevice)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check if spatial audio(headtracker) is supported.
     */
    public boolean isSpatialAudioSupported(Context context) {
        // The cheap Build checks run first; the sensor and feature lookups run only if every
        // earlier check returned true.
        boolean support = (isSamsungDevice() && isOSVersionSupported() && isSensorSupported(context) && isFeatureSupported());
        ShtLog.i(TAG, "isSpatialAudioSupported() : support is " + support);
        return support;
    }

    private boolean isFeatureSupported() {
        boolean feature = false;
        // Any exception from the lookup is logged and leaves feature false, so the device counts
        // as unsupported instead of the call failing.
        try {
            feature = SemFloatingFeature.getInstance().getBoolean(SEC_FEATURES_HEAD_TRACKING_EFFECT);
            ShtLog.i(TAG, "isFeatureSupported() : feature support is " + feature);
        } catch (Exception e) {
            ShtLog.e(TAG, "isFeatureSupported() : can't get floating feature instance, " + e);
        }
        return feature;
    }

    /**
     * Check if the received model is the one of the Samsung GED model.
     */
    private boolean isSamsungGEDModel(String model) {
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(model)) {
            ShtLog.e(TAG, "isSamsungGEDModel() : model is null or empty");
            return false;
        }

        for (String modelOfDevice : ShtCoreHelper.mSamsungGEDModelList){
            if (TextUtils.equals(model, modelOfDevice)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check if it is Samsung device.
     */
    private boolean isSamsungDevice() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            ShtLog.e(TAG, "isSamsungDevice() : model is null or empty");
            return false;
        }
        ShtLog.i(TAG, "isSamsungDevice() : model is " + model);

        // A listed model returns false before the manufacturer is read; for example, "GT-I9505G"
        // is rejected whatever Build.MANUFACTURER says.
        if (isSamsungGEDModel(model)) {
            ShtLog.i(TAG, "isSamsungDevice() : this is GED model");
            return false;
        }

        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            ShtLog.e(TAG, "isSamsungDevice() : manufacturer is null or empty");
            return false;
        }
        ShtLog.i(TAG, "isSamsungDevice() : manufacturer is " + manufacturer);

        // The comparison ignores case, so "Samsung" and "SAMSUNG" both pass.
        return manufacturer.equalsIgnoreCase(MANUFACTURER);
    }

    /**
     * Check if OS version is supported.
     */
    private boolean isOSVersionSupported() {
        int osVersion = Build.VERSION.SDK_INT;
        ShtLog.i(TAG, "isOSVersionSupported() : os version is " + osVersion);

        return (osVersion >= MIN_OS_VERSION);
    }

    private boolean isSensorSupported(Context context) {
        boolean support = false;

        SensorManager sensorManager =
                (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            ShtLog.i(TAG, "isSensorSupported() : sensor manager is null");
            return false;
        }

        Sensor gyroscope =
                sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        Sensor rotationVector =
                sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);

        // Both sensors are required; a device with a gyroscope but no game rotation vector reports
        // no support.
        if (gyroscope != null && rotationVector != null) {
            support = true;
        }

        ShtLog.i(TAG, "isSensorSupported() : sensor support is " + support);
        return support;
    }

}
