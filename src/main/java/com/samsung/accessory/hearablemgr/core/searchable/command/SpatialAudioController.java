/*
 * Toggles spatial audio. doAction sets EarBudsInfo.spatialAudio, saves the whole EarBudsInfo
 * through SettingsSaver.save, and then tells SpatialSensorManager the new value. getData returns
 * the cached field.
 */
package com.samsung.accessory.hearablemgr.core.searchable.command;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;
import strings.SettingsSaver;

import android.util.Log;

public class SpatialAudioController implements Controller {

    private static final String TAG = "Zenith_SpatialAudioController";

    private OnUIUpdateListener uiUpdateListener = null;


    @Override
    public void doAction(Object value, int index) {
        ShtLog.i(TAG, "doAction() value : " + value + ", index : " + index);
        try {
            boolean checked = (boolean) value;

            Application.getCoreService().getEarBudsInfo().spatialAudio = checked;
            // Saving happens after the field is set, so the stored settings include the new value.
            // The notification follows, so it is only sent after the save.
            SettingsSaver.save(Application.getCoreService().getEarBudsInfo());
            SpatialSensorManager.notifySpatialAudioSettingUpdated(checked);
        } catch (Throwable e) {
            Log.e(TAG, "doAction() : Exception : " + e);
        }
        // This is reached even if saving or notifying threw, since those errors are only logged.
        uiUpdateListener.onUIUpdate(1002, index, true);

    }

    @Override
    public Object getData(Object value) {
        ShtLog.i(TAG, "getData() : " + Application.getCoreService().getEarBudsInfo().spatialAudio);
        return Application.getCoreService().getEarBudsInfo().spatialAudio;
    }

    @Override
    public void setOnUIUpdate(OnUIUpdateListener updateListener) {
        ShtLog.i(TAG, "setOnUIUpdate()");
        uiUpdateListener = updateListener;
    }

}
