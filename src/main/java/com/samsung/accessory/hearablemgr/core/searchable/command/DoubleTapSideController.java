/*
 * Turns the outside double-tap option on or off. doAction updates EarBudsInfo.outsideDoubleTap,
 * sends a one-byte MsgSimple to the earbuds (1 for on, 0 for off), and records an analytics event
 * and status. getData returns the cached flag. doAction ends by notifying the listener set through
 * setOnUIUpdate, even after a logged failure.
 */
package com.samsung.accessory.hearablemgr.core.searchable.command;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;

import android.util.Log;

public class DoubleTapSideController implements Controller {

    private static final String TAG = "Zenith_TouchController";

    private OnUIUpdateListener uiUpdateListener = null;

    @Override
    public void doAction(Object value, int index) {
        ShtLog.i(TAG, "doAction() value : " + value + ", index : " + index);
        try {
            boolean checked = (boolean) value;
            Application.getCoreService().getEarBudsInfo().outsideDoubleTap = checked;
            // The field is written before the send, so getData reflects the new value even if
            // sending throws.
            Application.getCoreService().sendSppMessage(new MsgSimple((byte) -107,
                    checked ? (byte) 1 : (byte) 0));
            // Both analytics values are read back from the field just set. True gives event value
            // "b" and status "1"; false gives "a" and "0".
            SamsungAnalyticsUtil.sendEvent("2348", "264", Application.getCoreService().getEarBudsInfo().outsideDoubleTap ? "b" : "a");
            SamsungAnalyticsUtil.setStatusString("2349", Application.getCoreService().getEarBudsInfo().outsideDoubleTap ? "1" : "0");
        } catch (Throwable e) {
            Log.e(TAG, "doAction() : Exception : " + e);
        }
        // This sits outside the try, so the listener runs even when the cast or a send throws.
        uiUpdateListener.onUIUpdate(1002, index, true);
    }

    @Override
    public Object getData(Object value) {
        ShtLog.i(TAG, "getData() : " + Application.getCoreService().getEarBudsInfo().outsideDoubleTap);
        return Application.getCoreService().getEarBudsInfo().outsideDoubleTap;
    }

    @Override
    public void setOnUIUpdate(OnUIUpdateListener updateListener) {
        ShtLog.i(TAG, "setOnUIUpdate()");
        uiUpdateListener = updateListener;
    }

}
