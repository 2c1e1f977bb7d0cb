/*
 * Toggles the adjustSoundSync flag in EarBudsInfo. doAction records the flag as analytics status
 * "1" or "0" and sends it to the earbuds as a one-byte MsgSimple. getData returns the cached flag.
 * setOnUIUpdate must run first, since doAction calls the listener unconditionally.
 */
package com.samsung.accessory.hearablemgr.core.searchable.command;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;

import android.util.Log;

public class GameModeController implements Controller {

    private static final String TAG = "Zenith_GameModeController";

    private OnUIUpdateListener uiUpdateListener = null;

    @Override
    public void doAction(Object value, int index) {
        // The cast sits outside the try, so a null or non-Boolean value throws to the caller and
        // the listener is never called.
        boolean checked = (boolean) value;
        ShtLog.i(TAG, "doAction()");
        ShtLog.i(TAG, "checked : " + value);
        ShtLog.i(TAG, "index : " + index);
        try {
            // The service and info are fetched once and reused for the analytics step and the
            // message step.
            CoreService service = Application.getCoreService();
            EarBudsInfo earbuds = service.getEarBudsInfo();

            earbuds.adjustSoundSync = checked;
            SamsungAnalyticsUtil.setStatusString("2339", earbuds.adjustSoundSync ? "1" : "0");
            service.sendSppMessage(new MsgSimple((byte) -123, earbuds.adjustSoundSync ? (byte) 1 : (byte) 0));
        } catch (Throwable e) {
            Log.e(TAG, "doAction() : Exception : " + e);
        }
        // This is reached even when the service calls in the try fail, since those failures are
        // only logged.
        uiUpdateListener.onUIUpdate(1002, index, true);
    }

    @Override
    public Object getData(Object value) {
        ShtLog.i(TAG, "getData()");
        return Application.getCoreService().getEarBudsInfo().adjustSoundSync;
    }

    @Override
    public void setOnUIUpdate(OnUIUpdateListener updateListener) {
        ShtLog.i(TAG, "setOnUIUpdate()");
        uiUpdateListener = updateListener;
    }

}
