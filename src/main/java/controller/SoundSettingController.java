/*
 * Boolean setting controller for two sound options on the shared earbuds info: mode 0 handles
 * customizeSound and any other mode handles spatialAudio. getData2 returns the stored flag.
 * doAction2 stores the new value and propagates it. Mode 0 sends a SettingsMessage through
 * sendSppMessage; the other mode saves the info through SettingsSaver and sends an internal
 * broadcast. Both then call the callback registered by setOnUIUpdate2, which must therefore be set
 * first.
 */
package controller;

import app.broadcast.ProfileConsumer;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import app.core.service.SpatialSensorManager;

import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;

import app.message.SettingsMessage;

import strings.SettingsSaver;

import com.samsung.sht.log.ShtLog;

public final class SoundSettingController implements SettingController {
    public final int mode;
    public ProfileConsumer onUIUpdate = null;

    public SoundSettingController(int mode) {
        this.mode = mode;
    }

    @Override
    public void setOnUIUpdate2(ProfileConsumer profileConsumer) {
        switch (this.mode) {
            case 0:
                ShtLog.i("CustomizeSoundController", "setOnUIUpdate()");
                this.onUIUpdate = profileConsumer;
                return;
            default:
                ShtLog.i("SpatialAudioController", "setOnUIUpdate()");
                this.onUIUpdate = profileConsumer;
                return;
        }
    }

    @Override
    public Boolean getData2() {
        switch (this.mode) {
            case 0:
                ShtLog.i("CustomizeSoundController", "getData() : " + Application.coreService.getEarBudsInfo().customizeSound);
                return Application.coreService.getEarBudsInfo().customizeSound;
            default:
                ShtLog.i("SpatialAudioController", "getData() : " + Application.coreService.getEarBudsInfo().spatialAudio);
                return Application.coreService.getEarBudsInfo().spatialAudio;
        }
    }

    @Override
    public void doAction2(Boolean checked, int index) {
        switch (this.mode) {
            case 0:
                ShtLog.i("CustomizeSoundController", "doAction() value : " + checked + ", index : " + index);
                try {
                    // Unboxing happens inside the try, so a null checked is logged by the catch
                    // and the UI callback still runs.
                    boolean booleanValue = checked;
                    // An unchanged value returns early, so no message is sent and, unlike every
                    // other path, the UI callback is not invoked.
                    if (booleanValue == Application.coreService.getEarBudsInfo().customizeSound) {
                        return;
                    }
                    Application.coreService.getEarBudsInfo().customizeSound = booleanValue;
                    CoreService coreService = Application.coreService;
                    // The message carries the whole settings block, not only the flag. The ambient
                    // levels, tone and noise-reduction values are re-read from the current earbuds
                    // info, so the device receives them unchanged alongside the new customizeSound
                    // value.
                    coreService.sendSppMessage(new SettingsMessage(booleanValue, coreService.getEarBudsInfo().ambientLevelLeft, coreService.getEarBudsInfo().ambientLevelRight, coreService.getEarBudsInfo().ambientSoundTone, coreService.getEarBudsInfo().noiseReductionLevel, coreService.getEarBudsInfo().noiseReduction));
                } catch (Throwable e) {
                    ShtLog.e("CustomizeSoundController", "doAction() : Exception : " + e);
                }
                // Reached after a successful send or after a caught exception; onUIUpdate is
                // dereferenced without a null check.
                ProfileConsumer profileConsumer = this.onUIUpdate;
                profileConsumer.onUpdate();
                return;
            default:
                ShtLog.i("SpatialAudioController", "doAction() value : " + checked + ", index : " + index);
                try {
                    boolean booleanValue = checked;
                    Application.coreService.getEarBudsInfo().spatialAudio = booleanValue;
                    int defaultState = SpatialAudioActivity.defaultState;
                    // Saved right after the field is set, so the persisted snapshot already
                    // includes the new spatialAudio value before the broadcast goes out.
                    SettingsSaver.save(Application.coreService.getEarBudsInfo());
                    // Only its coreService is used below, to read spatialAudioHeadTracking for the
                    // broadcast extras.
                    SpatialSensorManager spatialSensorManager = Application.coreService.getSpatialSensorManager().mSpatialSensorManagerImpl;
                    com.bumptech.glide.e_2.s("Zenith_SpatialSensorManagerImpl",
                            "notifySpatialAudioSettingUpdated() : " + booleanValue);
                    // Receivers get the new value under extra_value and the current head-tracking
                    // flag under extra_head_tracking. The intent is sent with the application
                    // context through SendBroadcastUtil.sendBroadcastInternal.
                    Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.ACTION_SPATIAL_AUDIO_SETTING_UPDATED");
                    intent.putExtra("extra_value", booleanValue);
                    intent.putExtra("extra_head_tracking", spatialSensorManager.coreService.getEarBudsInfo().spatialAudioHeadTracking);
                    SendBroadcastUtil.sendBroadcastInternal(Application.getContext(), intent);
                } catch (Throwable ex) {
                    ShtLog.e("SpatialAudioController", "doAction() : Exception : " + ex);
                }
                ProfileConsumer updateConsumer = this.onUIUpdate;
                updateConsumer.onUpdate();
                return;
        }
    }
}
