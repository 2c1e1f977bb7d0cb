/*
 * Switches extra-high ambient volume. Turning it on saves the current left and right ambient
 * levels to preferences, raises both to MAX_AMBIENT_LEVEL, forces customize sound on and calls
 * NoiseControlUtil.setNoiseControl(2). Turning it off restores the saved levels. On either path,
 * the resulting flag goes out in a MsgSimple and the full sound settings in a MsgCustomizeSound,
 * and then the UI listener is told. The two preference keys are the only link between an on call
 * and a later off call.
 */
package com.samsung.accessory.hearablemgr.core.searchable.command;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.service.message.MsgCustomizeSound;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlUtil;

import android.util.Log;

public class ExtraHighAmbientVolumeController implements Controller {

    private static final int MAX_AMBIENT_LEVEL = 4;
    private static final String TAG = "Zenith_ExtraHighAmbientVolumeController";

    /**
     * This is fetched again from the core service on each doAction rather than kept between calls.
     */
    private EarBudsInfo mEarBudsInfo;
    private OnUIUpdateListener uiUpdateListener = null;

    @Override
    public void doAction(Object value, int index) {
        ShtLog.i(TAG, "doAction() value : " + value + ", index : " + index);
        try {
            boolean checked = (boolean) value;
            mEarBudsInfo = Application.getCoreService().getEarBudsInfo();

            if (checked) {
                // If ambient sound cannot be turned on, nothing in EarBudsInfo changes. The two
                // messages below are still sent, carrying the unchanged values.
                if (NoiseControlUtil.canAmbientSoundOn(Application.getContext(), true)) {

                    // Save current ambient levels so they can be restored when toggling off
                    Preferences.putInt("preference_ambient_sound.ambient_volume_left_level",
                            mEarBudsInfo.ambientLevelLeft);
                    Preferences.putInt("preference_ambient_sound.ambient_volume_right_level",
                            mEarBudsInfo.ambientLevelRight);

                    // Example: saved levels 2 and 3 both become 4, and a later off call restores 2
                    // and 3.
                    mEarBudsInfo.ambientLevelLeft = mEarBudsInfo.ambientLevelRight = MAX_AMBIENT_LEVEL;
                    mEarBudsInfo.customizeSound = true;
                    mEarBudsInfo.extraHighAmbient = true;

                    NoiseControlUtil.setNoiseControl(2);
                }
            } else {
                // customizeSound is left as it is here; only the flag and the two levels change.
                mEarBudsInfo.extraHighAmbient = false;

                // Restore ambient levels when toggling off with UI
                mEarBudsInfo.ambientLevelLeft = Preferences.getInt("preference_ambient_sound.ambient_volume_left_level", 1);
                mEarBudsInfo.ambientLevelRight = Preferences.getInt("preference_ambient_sound.ambient_volume_right_level", 1);
            }

            // Both messages are sent on every path and after the state change, so the earbuds
            // receive the final values.
            Application.getCoreService().sendSppMessage(new MsgSimple((byte) -106, mEarBudsInfo.extraHighAmbient ? (byte) 1 : (byte) 0));
            Application.getCoreService().sendSppMessage(new MsgCustomizeSound(mEarBudsInfo.customizeSound,
                    mEarBudsInfo.ambientLevelLeft, mEarBudsInfo.ambientLevelRight,
                    mEarBudsInfo.ambientSoundTone, mEarBudsInfo.conversationBoost, mEarBudsInfo.noiseReductionLevel));
        } catch (Throwable e) {
            Log.e(TAG, "doAction() : Exception : " + e);
        }
        uiUpdateListener.onUIUpdate(1002, index, true);
    }

    @Override
    public Object getData(Object value) {
        ShtLog.i(TAG, "getData()");
        return Application.getCoreService().getEarBudsInfo().extraHighAmbient;
    }

    @Override
    public void setOnUIUpdate(OnUIUpdateListener updateListener) {
        ShtLog.i(TAG, "setOnUIUpdate()");
        uiUpdateListener = updateListener;
    }

}
