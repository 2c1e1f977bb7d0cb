package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.sht.ShtCoreHelper;

/**
 * Spatial audio: tells the head-tracking side about the setting and the SPP link, the latter
 * through SpatialSensorManagerImplEmpty.
 */
public class SpatialSensorManager {
    private static final String TAG = "Zenith_SpatialSensorManager";
    public static final String ACTION_SPATIAL_AUDIO_SETTING_UPDATED = "com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.ACTION_SPATIAL_AUDIO_SETTING_UPDATED";
    public static final String EXTRA_SPATIAL_AUDIO = "spatial_audio";

    private final ISpatialSensorManagerImpl mImpl;
    // The settings bundle and gyro calibrator that the spatial audio screens work with.
    public final app.core.service.SpatialSensorManager mSpatialSensorManagerImpl;

    SpatialSensorManager(Context context, CoreService coreService, SppConnectionManager sppConnectionManager) {
        mImpl = new SpatialSensorManagerImplEmpty(context, coreService, sppConnectionManager);
        mSpatialSensorManagerImpl = new app.core.service.SpatialSensorManager(context, coreService);
    }

    void onSppConnectionManagerStateChanged(BluetoothDevice device, int newState) {
        mImpl.onSppConnectionManagerStateChanged(device, newState);
    }

    void destroy() {
        mImpl.destroy();
    }

    public static boolean isSupported(Context context) {
        return ShtCoreHelper.getInstance().isSpatialAudioSupported(context);
    }

    /**
     * Announces the new setting to the head-tracking side, which listens for this broadcast.
     */
    public static void notifySpatialAudioSettingUpdated(boolean spatialAudio) {
        Log.d(TAG, "notifySpatialAudioSettingUpdated() : " + spatialAudio);
        Intent intent = new Intent(ACTION_SPATIAL_AUDIO_SETTING_UPDATED);
        intent.putExtra(EXTRA_SPATIAL_AUDIO, spatialAudio);
        Util.sendPermissionBroadcast(Application.getContext(), intent);
    }
}
