/*
 * Keeps no setting. getData always returns true, and doAction only reports to the listener with
 * the value inverted, so a true value is passed on as false. The listener must be set before
 * doAction is called.
 */
package com.samsung.accessory.hearablemgr.core.searchable.command;

import com.samsung.sht.log.ShtLog;

public class TouchController implements Controller {

    private static final String TAG = "Zenith_TouchController";

    private OnUIUpdateListener uiUpdateListener = null;

    @Override
    public void doAction(Object value, int index) {
        // This cast is unguarded, so a null or non-Boolean value throws before the listener is
        // reached.
        boolean checked = (boolean) value;
        ShtLog.i(TAG, "doAction()");
        uiUpdateListener.onUIUpdate(1002, index, !checked);
    }

    @Override
    public Object getData(Object value) {
        ShtLog.i(TAG, "getData()");
        return true;
    }

    @Override
    public void setOnUIUpdate(OnUIUpdateListener updateListener) {
        ShtLog.i(TAG, "setOnUIUpdate()");
        uiUpdateListener = updateListener;
    }

}
