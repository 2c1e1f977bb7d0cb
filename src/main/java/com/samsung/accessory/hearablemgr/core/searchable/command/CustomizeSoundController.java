/*
 * Toggles the customize-sound flag in the shared EarBudsInfo and pushes it to the earbuds in a
 * MsgCustomizeSound. That message also carries the current ambient levels, tone, conversation
 * boost and noise reduction level. getData reads the same flag back. setOnUIUpdate must be called
 * before doAction, because doAction calls the listener without a null check.
 */
package com.samsung.accessory.hearablemgr.core.searchable.command;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.service.message.MsgCustomizeSound;

import android.util.Log;

public class CustomizeSoundController implements Controller {

    private static final String TAG = "Zenith_CustomizeSoundController";

    private OnUIUpdateListener uiUpdateListener = null;

    @Override
    public void doAction(Object value, int index) {
        ShtLog.i(TAG, "doAction() value : " + value + ", index : " + index);
        try {
            boolean checked = (boolean) value;

            EarBudsInfo earbuds = Application.getCoreService().getEarBudsInfo();

            // An unchanged value returns here, so no message is sent. Because the return leaves
            // the method, the UI update call below is skipped too.
            if (checked == earbuds.customizeSound) {
                return;
            }

            // The cached flag is set before sending, so the message and later getData calls agree.
            earbuds.customizeSound = checked;

            Application.getCoreService().sendSppMessage(new MsgCustomizeSound(checked,
                    earbuds.ambientLevelLeft, earbuds.ambientLevelRight,
                    earbuds.ambientSoundTone, earbuds.conversationBoost, earbuds.noiseReductionLevel));
        } catch (Throwable e) {
            Log.e(TAG, "doAction() : Exception : " + e);
        }
        // This also runs after a caught failure, such as a null or non-Boolean value that fails
        // the cast.
        uiUpdateListener.onUIUpdate(1002, index, true);
    }

    @Override
    public Object getData(Object value) {
        ShtLog.i(TAG, "getData() : " + Application.getCoreService().getEarBudsInfo().customizeSound);
        return Application.getCoreService().getEarBudsInfo().customizeSound;
    }

    @Override
    public void setOnUIUpdate(OnUIUpdateListener updateListener) {
        ShtLog.i(TAG, "setOnUIUpdate()");
        uiUpdateListener = updateListener;
    }

}
