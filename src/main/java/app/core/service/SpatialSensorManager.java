package app.core.service;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.core.service.GyroCalibrator;
import com.samsung.accessory.hearablemgr.core.service.SpatialSettingBundle;
import android.content.Context;

import app.sht.core.ShtCore;


/**
 * The service side of spatial audio: whether this phone can track the head, and the gyro
 * calibrator and settings the spatial screens work with.
 */
public class SpatialSensorManager {
    public final Context context;
    public final CoreService coreService;
    public final SpatialSettingBundle mSettingBundle;
    public BluetoothSocketConnector gyroCalibrator;
    public Object sensorService;
    public ShtCore spatialLibrary;
    public ShtCore fallbackLibrary;

    public SpatialSensorManager(Context context, CoreService coreService) {
        this.context = context;
        this.coreService = coreService;
        this.mSettingBundle = new SpatialSettingBundle(coreService);
        this.gyroCalibrator = new BluetoothSocketConnector();
        this.gyroCalibrator.target = new GyroCalibrator(coreService);
    }

    public boolean isSupported(Context context) {
        return com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.isSupported(context);
    }
}
