/*
 * doAction stores the Boolean value in EarBudsInfo.inEarDetection and then reports index to the
 * listener. getData reads the same field back. No try guards either step, so a null or non-Boolean
 * value, or a listener never set, throws to the caller.
 */
package com.samsung.accessory.hearablemgr.core.searchable.command;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.sht.log.ShtLog;

/**
 * Only changes the cached in-ear detection flag. Nothing is sent to the earbuds.
 */
public class InEarDetectionController implements Controller {

    private static final String TAG = "Zenith_InEarDetectionController";

    private OnUIUpdateListener uiUpdateListener = null;

    @Override
    public void doAction(Object value, int index) {
        boolean checked = (boolean) value;
        ShtLog.i(TAG, "doAction()");
        ShtLog.i(TAG, "checked : " + value);
        ShtLog.i(TAG, "index : " + index);
        Application.getCoreService().getEarBudsInfo().inEarDetection = checked;

        uiUpdateListener.onUIUpdate(1002, index, true);
    }

    @Override
    public Object getData(Object value) {
        ShtLog.i(TAG, "getData()");
        return Application.getCoreService().getEarBudsInfo().inEarDetection;
    }

    @Override
    public void setOnUIUpdate(OnUIUpdateListener updateListener) {
        ShtLog.i(TAG, "setOnUIUpdate()");
        uiUpdateListener = updateListener;
    }

}
