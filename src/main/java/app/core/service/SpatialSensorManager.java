package app.core.service;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import android.content.Context;
import android.os.Bundle;

import app.sht.core.ShtCore;


/**
 * The service side of spatial audio: whether this phone can track the head, and the gyro
 * calibrator and settings the spatial screens work with.
 */
public class SpatialSensorManager {
    public final Context context;
    public final CoreService coreService;
    public final SettingBundle mSettingBundle = new SettingBundle();
    public BluetoothSocketConnector gyroCalibrator;
    public Object sensorService;
    public ShtCore spatialLibrary;
    public ShtCore fallbackLibrary;

    /**
     * The extras sent along with the spatial audio setting, such as "extra_head_tracking".
     */
    public static final class SettingBundle {
        public final Bundle bundle = new Bundle();
    }

    public SpatialSensorManager(Context context, CoreService coreService) {
        this.context = context;
        this.coreService = coreService;
    }

    public boolean isSpatialSupported(Context context) {
        return com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.isSupported(context);
    }
}
