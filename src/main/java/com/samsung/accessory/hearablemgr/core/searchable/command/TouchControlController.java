/*
 * Toggles touch controls. doAction sets EarBudsInfo.touchControls to the Boolean value, sends it
 * to the earbuds in a MsgLockTouchpad, then notifies the UI listener set through setOnUIUpdate.
 * getData returns the cached field.
 */
package com.samsung.accessory.hearablemgr.core.searchable.command;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;

import android.util.Log;

public class TouchControlController implements Controller {

    private static final String TAG = "Zenith_TouchControlController";

    private OnUIUpdateListener uiUpdateListener = null;

    @Override
    public void doAction(Object value, int index) {
        ShtLog.i(TAG, "doAction() value : " + value + ", index : " + index);
        try {
            boolean checked = (boolean) value;

            Application.getCoreService().getEarBudsInfo().touchControls = checked;

            Application.getCoreService().sendSppMessage(new MsgLockTouchpad(checked));
        } catch (Throwable e) {
            Log.e(TAG, "doAction() : Exception : " + e);
        }
        // This is called after the try, so a failed cast or send still updates the UI.
        uiUpdateListener.onUIUpdate(1002, index, true);
    }

    @Override
    public Object getData(Object value) {
        ShtLog.i(TAG, "getData() : " + Application.getCoreService().getEarBudsInfo().touchControls);
        return Application.getCoreService().getEarBudsInfo().touchControls;
    }

    @Override
    public void setOnUIUpdate(OnUIUpdateListener updateListener) {
        ShtLog.i(TAG, "setOnUIUpdate()");
        uiUpdateListener = updateListener;
    }

}
